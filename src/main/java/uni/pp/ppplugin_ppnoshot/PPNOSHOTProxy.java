/*
 * Registers PPNOSHOTModule with the Weex engine under the name "PP-NOSHOT" when the application is
 * created, so scripts can call its toggle. A registration failure is only printed.
 */
package uni.pp.ppplugin_ppnoshot;

import android.app.Application;

import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.common.WXException;

import io.dcloud.weex.AppHookProxy;

public class PPNOSHOTProxy implements AppHookProxy {

    private String TAG="pppp";
    @Override
    public void onCreate(Application application) {
        try {
            WXSDKEngine.registerModule("PP-NOSHOT", PPNOSHOTModule.class);
        } catch (WXException e) {
            e.printStackTrace();
        }

    }
}
