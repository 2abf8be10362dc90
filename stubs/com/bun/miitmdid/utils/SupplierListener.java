// Stand-in for the device-id SDK's listener that ContextIdSupplier takes; none of its members are called.
package com.bun.miitmdid.utils;

public interface SupplierListener {
}
