/*
 * Main game activity that forwards its resume, pause and destroy events, activity results and
 * back-key presses to the shared middleClass instance, passing the same onCallBack listener each
 * time. init runs in onCreate after the superclass, so it comes before any forwarded onResume.
 * Messages arriving through callJava are all logged, and exactly "Interstitial" also requests an
 * ad through InsertAD. Packages whose name does not end in "mi" also get a floating button that
 * opens a contact dialog.
 */
package com.pritatec.sdk;

import a.b.c.MiddleOnCallBack;
import a.b.c.middleClass;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.pritatec.wdtks.mi.R;

public class MyMainActivity extends ImplBasePluginMainActivity {
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        middleClass.getInstance().onActivityResult(requestCode,  resultCode , data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始化米哩接口
        middleClass.getInstance()  .init(this,this,true,false);
        if (!getPackageName().endsWith("mi")){   //非小米渠道显示客服按钮
            addBtn();
        }
    }
    /**
     * Listener handed to every middleClass lifecycle call; both of its methods are empty, so those
     * callbacks have no effect here.
     */
    MiddleOnCallBack  onCallBack = new MiddleOnCallBack() {
        @Override
        public void FiveOnSet(String WhichOne, boolean touch) {

        }
        @Override
        public void ExitGame(boolean touch) {
        }
    };
    @Override
    public void onResume() {
        super.onResume();
        //米哩类的 onResume方法
        middleClass.getInstance()  .onResume(this,onCallBack);
    }
    @Override
    public void onPause() {
        super.onPause();
        middleClass  .getInstance()  .onPause(this,onCallBack);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        middleClass  .getInstance().onDestroy(onCallBack);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode==KeyEvent.KEYCODE_BACK) { //按下返回键
            middleClass  .getInstance() .otherExit(onCallBack);
        }
        // The back key is still passed to the superclass, so its default handling runs after
        // otherExit.
        return super.onKeyDown(keyCode, event);

    }
    public void addBtn() {
        //客服按钮
        Button btn = new Button(this);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        btn.setBackgroundResource(R.drawable.kefu);
        params.gravity = Gravity.BOTTOM | Gravity.LEFT;
        // These are raw pixels, not density-scaled: an 80 by 80 button placed 20 px from the left
        // and 100 px from the bottom.
        params.leftMargin = 20;
        params.bottomMargin = 100;
        params.height = 80;
        params.width = 80;
        this.addContentView(btn, params);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCustomerServiceDialog();
            }
        });
    }
    void showCustomerServiceDialog(){
        AlertDialog.Builder dialog = new AlertDialog.Builder(this)
                .setTitle("客服联系")
                .setCancelable(false)
                .setPositiveButton("OK",null)
                .setMessage("尊敬的玩家，您好，如果您有任何疑问或者投诉，请致电联系我们，我们将竭诚为您解答和服务。\n 客服QQ：123456789\n 办公时间：08:00-19:00 (全年)");

        dialog.create().show();
    }
    //逻辑回调处理，根据msg区分事件
    @Override
    public void callJava(String msg) {
        Log.d("==========>>>>","msg:"+msg);
        // This is an exact, case-sensitive match; any other message is only logged.
        if(msg.equals("Interstitial")){
            middleClass.getInstance() .InsertAD(false);
        }
        Logger.log(msg);
    }

}
