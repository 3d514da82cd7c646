// Stand-in for Huawei HMF's com.huawei.hmf.tasks.Tasks (not served): tasks that are already complete,
// with a result or an exception; each listener added is called once, posted to the main thread.
package com.huawei.hmf.tasks;

import android.os.Handler;
import android.os.Looper;

public final class Tasks {
    private Tasks() {
    }

    public static <TResult> Task<TResult> fromResult(TResult result) {
        return new Done<>(result, null);
    }

    public static <TResult> Task<TResult> fromException(Exception e) {
        return new Done<>(null, e);
    }

    /**
     * Only finished tasks exist here, so a task can't be completed later, unlike with HMF's
     * TaskCompletionSource.
     */
    private static final class Done<TResult> extends Task<TResult> {
        private final TResult result;
        private final Exception exception;

        Done(TResult result, Exception exception) {
            this.result = result;
            this.exception = exception;
        }

        @Override
        public boolean isSuccessful() {
            return exception == null;
        }

        @Override
        public TResult getResult() {
            if (exception != null) {
                throw new IllegalStateException(exception);
            }
            return result;
        }

        @Override
        public Exception getException() {
            return exception;
        }

        @Override
        public Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> listener) {
            if (exception == null) {
                new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(result));
            }
            return this;
        }

        @Override
        public Task<TResult> addOnFailureListener(OnFailureListener listener) {
            if (exception != null) {
                new Handler(Looper.getMainLooper()).post(() -> listener.onFailure(exception));
            }
            return this;
        }
    }
}
