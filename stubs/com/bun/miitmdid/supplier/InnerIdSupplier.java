// Stand-in for the device-id SDK's supplier interface, with the members ContextIdSupplier implements.
package com.bun.miitmdid.supplier;

import com.bun.miitmdid.utils.SupplierListener;

public interface InnerIdSupplier {
  void a(SupplierListener listener);

  boolean b();

  boolean isSupported();

  String getUDID();

  void shutDown();

  String getOAID();

  String getVAID();

  String getAAID();
}
