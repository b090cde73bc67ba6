/*
 * Receives Android service-binding callbacks and passes the resulting OpenID service to its owner
 * ViewModelLazy. On connect it stores either the in-process interface or a proxy around the binder
 * in owner.service. It then wakes one thread waiting on owner.lock. On disconnect it clears
 * owner.service.
 */
package app.openid;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import common.ViewModelLazy;

import openid.IOpenIdInterface;
import openid.OpenIdConstants;
import openid.OpenIdProxy;

public final class OpenIdServiceConnection implements ServiceConnection {
   public final ViewModelLazy owner;

   public OpenIdServiceConnection(ViewModelLazy owner) {
      this.owner = owner;
   }

   @Override
   public final void onServiceConnected(ComponentName name, IBinder binder) {
      ViewModelLazy target = this.owner;
      int transactionCode = OpenIdConstants.TRANSACTION_CODE;
      IOpenIdInterface service;
      // A null binder still stores null and wakes the waiter, so a waiting thread is released
      // either way.
      if (binder == null) {
         service = null;
      } else {
         // Use the local interface when in-process, otherwise wrap the binder in a proxy.
         IInterface local = binder.queryLocalInterface("com.heytap.openid.IOpenID");
         if (local != null && local instanceof IOpenIdInterface) {
            service = (IOpenIdInterface) local;
         } else {
            OpenIdProxy proxy = new OpenIdProxy();
            proxy.remote = binder;
            service = proxy;
         }
      }
      // The service is stored before notify, so a thread woken from owner.lock already sees it.
      target.service = service;
      // notify needs the monitor held, or it throws IllegalMonitorStateException.
      synchronized(this.owner.lock) {
         this.owner.lock.notify();
      }
   }

   @Override
   public final void onServiceDisconnected(ComponentName name) {
      // No waiter is notified here; later readers simply find null.
      this.owner.service = null;
   }
}
