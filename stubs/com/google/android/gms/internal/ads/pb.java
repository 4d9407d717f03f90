// Stand-in for Google Mobile Ads' remote mediation listener: c() on closed, s() on opened.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface pb {
    void c() throws RemoteException;

    void s() throws RemoteException;
}
