package uni.pp.ppplugin_ppnoshot;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;

public class PPNOSHOTModule extends WXSDKEngine.DestroyableModule {


    private Activity curActive;
    private boolean noshot = false;
    private JSCallback mycallback;
    @JSMethod(uiThread = true)
    public void show(JSONObject options, JSCallback callback) {

        mycallback=callback;
        // Without an Activity there is no window to flag, and the callback is then never invoked.
        if(mWXSDKInstance.getContext() instanceof Activity) {
            curActive = (Activity) mWXSDKInstance.getContext();
        }else {
            return ;
        }

        if(noshot){ //已经打开了禁止截屏，我们现在关闭它
            Window window=curActive.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }else{
            Window window=curActive.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        // Flipped after the flag change, so isopen reports the new state: true means FLAG_SECURE
        // is set.
        noshot=!noshot;
        JSONObject reslut=new JSONObject();
        reslut.put("code",200);
        reslut.put("isopen",noshot);
        mycallback.invoke(reslut);


    }
    @Override
    public void destroy() {

    }
}
