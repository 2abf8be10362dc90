/*
 * Lets scripts toggle screenshot blocking on the hosting activity: each show call flips
 * FLAG_SECURE on its window and returns {code: 200, isopen} with the new state. That state lives
 * only in noshot and is never read back from the window.
 */
package uni.pp.ppplugin_ppnoshot;

import android.app.Activity;
import android.view.WindowManager;

import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;

public class PPNOSHOTModule extends WXSDKEngine.DestroyableModule {


    private Activity currentActivity;
    private boolean noshot = false;
    private JSCallback mycallback;
    @JSMethod(uiThread = true)
    public void show(JSONObject options, JSCallback callback) {

        mycallback=callback;
        // A non-Activity context returns early, so the callback is never invoked and noshot keeps
        // its value.
        if(mWXSDKInstance.getContext() instanceof Activity) {
            currentActivity = (Activity) mWXSDKInstance.getContext();
        }else {
            return ;
        }

        if(noshot){ //已经打开了禁止截屏，我们现在关闭它
            currentActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }else{
            currentActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        noshot=!noshot;
        JSONObject result=new JSONObject();
        result.put("code",200);
        result.put("isopen",noshot);
        mycallback.invoke(result);


    }
    @Override
    public void destroy() {

    }
}
