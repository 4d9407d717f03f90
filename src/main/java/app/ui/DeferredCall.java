package app.ui;

import com.elredor.juegogato.MainActivity;

import relay.ResultRelay;

import java.io.Serializable;

/**
 * Deferred work chosen by the constructor. It either calls showWinLine on the activity with an
 * orientation and index, or delivers itemId and extra to the relay's target.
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

    public DeferredCall(ResultRelay controller, int itemId, Serializable extra) {
        this.kind = KIND_SELECT_NAV_ITEM;
        this.owner = controller;
        this.index = itemId;
        this.argument = extra;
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
    private static final int KIND_SELECT_NAV_ITEM = 1;
}
