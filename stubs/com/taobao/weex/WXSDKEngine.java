// Stand-in for the uni-app host's Weex engine (not served): it only keeps the registered modules.
package com.taobao.weex;

import com.taobao.weex.common.WXException;
import com.taobao.weex.common.WXModule;

import java.util.LinkedHashMap;
import java.util.Map;

public class WXSDKEngine {
  public static final Map<String, Class<? extends WXModule>> modules = new LinkedHashMap<>();

  public static void registerModule(String name, Class<? extends WXModule> moduleClass) throws WXException {
    // Only stores the class here; Weex's registerModule also registers the module's methods with
    // its JS framework.
    modules.put(name, moduleClass);
  }

  public abstract static class DestroyableModule extends WXModule {
    public abstract void destroy();
  }
}
