package app.ui;

import com.elredor.juegogato.MainActivity;

import relay.ResultRelay;

import java.io.Serializable;

/**
 * Deferred work chosen by the constructor. It either calls showWinLine on the activity with an
 * orientation and index, or delivers a request code and result to the relay's target.
 */
public final class DeferredCall implements Runnable {
    public final int kind;
    public final Object owner;
    public final Serializable argument;
    public final int index;

    public DeferredCall(MainActivity owner, String argument, int index) {
        this.kind = KIND_SHOW_WIN_LINE;
        this.owner = owner;
        this.argument = argument;
        this.index = index;
    }

    public DeferredCall(ResultRelay registry, int requestCode, Serializable result) {
        this.kind = KIND_DELIVER_RESULT;
        this.owner = registry;
        this.index = requestCode;
        this.argument = result;
    }

    @Override
    public final void run() {
        Serializable argument = this.argument;
        int index = this.index;
        Object owner = this.owner;
        // Any kind other than KIND_SHOW_WIN_LINE is treated as a relay delivery.
        if (kind != KIND_SHOW_WIN_LINE) {
            ((ResultRelay) owner).target.deliver(index, argument);
            return;
        }
        ((MainActivity) owner).showWinLine((String) argument, index);
    }

    private static final int KIND_SHOW_WIN_LINE = 0;
    private static final int KIND_DELIVER_RESULT = 1;
}
