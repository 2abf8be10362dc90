/*
 * Keeps an Android Context given at construction, four identifier string fields and an
 * initialization flag, and declares every InnerIdSupplier method as native, so no Java body here
 * reads or writes that state.
 */
package com.bun.miitmdid.supplier.provider;

import android.content.Context;

import com.bun.miitmdid.supplier.InnerIdSupplier;
import com.bun.miitmdid.utils.SupplierListener;

// All behaviour is implemented in native code.
public class ContextIdSupplier implements InnerIdSupplier {

    private boolean initialized = false;
    /**
     * Set only by the constructor; no Java code here reads it.
     */
    private Context context;
    private String aaidValue = "";
    private String oaidValue = "";
    private String udidValue = "";
    private String vaidValue = "";

    public ContextIdSupplier(Context context) {
        this.context = context;
    }

    /**
     * Being static, these methods receive the instance explicitly as their first argument instead
     * of through this.
     */
    static native Context access$7100(ContextIdSupplier supplier);

    static native String access$7200(ContextIdSupplier supplier, String value);

    static native boolean access$7300(ContextIdSupplier supplier, boolean value);

    static native String access$7400(ContextIdSupplier supplier);

    static native boolean access$10200(ContextIdSupplier supplier);

    @Override
    public native void a(SupplierListener listener);

    @Override
    public native boolean b();

    @Override
    public native boolean isSupported();

    @Override
    public native String getUDID();

    @Override
    public native void shutDown();

    @Override
    public native String getOAID();

    @Override
    public native String getVAID();

    @Override
    public native String getAAID();


}
