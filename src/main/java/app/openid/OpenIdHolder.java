/*
 * Holds one shared ViewModelLazy, built with the argument 1, as a static singleton.
 */
package app.openid;

import common.ViewModelLazy;

public abstract class OpenIdHolder {
   public static final ViewModelLazy INSTANCE = new ViewModelLazy(1);
}
