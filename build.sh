# Run by the build before compiling: unpacks the AARs, makes R and the resource package with
# aapt, builds the EOSSDK stand-in and tells Robolectric where the resources are.
cd target
S= P=com.evrivel.mobile.eossdk
for a in aar/*.aar; do
  x=aar/$(basename $a .aar)
  unzip -qo $a -d $x
  unzip -qo $x/classes.jar -d classes
  [ -d $x/res ] && S="$S -S $x/res"
  P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $x/AndroidManifest.xml)
done
mkdir -p r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages $P -J r -F app.ap_
javac -d classes $(find r -name "*.java")
gcc -shared -fPIC -I$1/include -I$1/include/linux ../stubs/EOSSDK.c -o libEOSSDK.so
mkdir -p test-classes/com/android/tools
echo "android_resource_apk=$PWD/app.ap_" > test-classes/com/android/tools/test_config.properties
