/*
 * Supplies the banner view as a WrappedObject.
 */
package provider;

import wrap.WrappedObject;

public interface ViewSource {
    WrappedObject getBannerView();
}
