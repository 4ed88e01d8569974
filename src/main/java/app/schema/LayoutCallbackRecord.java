package app.schema;

import android.app.Activity;

import java.util.concurrent.Executor;

import layout.WindowLayout;

import util.ValueConsumer;

/**
 * One window layout callback: the activity it watches, the last layout it got, and the consumer
 * that its executor hands each new layout to.
 */
public class LayoutCallbackRecord {
    public final Activity activity;
    public final Executor executor;
    public final ValueConsumer consumer;
    /**
     * The only field that is not final; it stays null until a layout is stored after construction.
     */
    public WindowLayout lastLayout;

    /**
     * lastLayout starts null.
     */
    public LayoutCallbackRecord(Activity activity, Executor executor, ValueConsumer consumer) {
        this.activity = activity;
        this.executor = executor;
        this.consumer = consumer;
    }
}
