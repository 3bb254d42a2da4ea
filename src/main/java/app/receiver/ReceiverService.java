/*
 * Binder client for a remote service with a single process(Bundle) call that returns an int.
 */
package app.receiver;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

// IReceiverService 的 AIDL 接口
public interface ReceiverService extends IInterface {

    int process(Bundle bundle) throws RemoteException;

    abstract class Stub extends Binder implements ReceiverService {

        public static final int CODE_OK;

        static {
            CODE_OK = 0;
        }

        /**
         * Returns the local object when the binder lives in this process and implements the
         * interface under the descriptor. Otherwise it wraps the binder in Proxy2 so that calls
         * are marshalled across processes.
         */
        public static ReceiverService asInterface(IBinder iBinder) {

            IInterface iInterface = iBinder.queryLocalInterface("com.facebook.ppml.receiver.IReceiverService");
            if (iInterface != null && iInterface instanceof ReceiverService) {
                return (ReceiverService) iInterface;
            } else {
                return new ReceiverService.Stub.Proxy2(iBinder);
            }
        }

        public static class Proxy2 implements ReceiverService {

            // 远端 Binder
            public IBinder remote;

            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            /**
             * Writes the descriptor token, a 1 marking a present Bundle, then the Bundle, and
             * sends transaction code 1. The remote side must read in this order. readException
             * rethrows any remote exception before the int is read, and both parcels are recycled
             * even on failure.
             */
            @Override
            public int process(Bundle args) throws RemoteException {
                Parcel data = Parcel.obtain();  // 发送数据
                Parcel reply = Parcel.obtain(); // 返回结果

                try {
                    data.writeInterfaceToken("com.facebook.ppml.receiver.IReceiverService");
                    data.writeInt(1);
                    args.writeToParcel(data, 0);

                    boolean result = this.remote.transact(1, data, reply, 0);
                    if (result || CODE_OK != 0) {}

                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
