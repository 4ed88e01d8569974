/*
 * Opens ListenableResult's protected complete to any caller through set.
 */
package futures;

import concurrent.ListenableResult;

public class ResultFuture extends ListenableResult {
    public void set(Object value) {
        complete(value);
    }
}
