// Stand-in for Huawei HMF's com.huawei.hmf.tasks.Task (not served): the result of an HMS call. The
// stand-in's tasks are complete when made (see Tasks); listeners are called on the main thread.
package com.huawei.hmf.tasks;

public abstract class Task<TResult> {
    public abstract boolean isSuccessful();

    public abstract TResult getResult();

    public abstract Exception getException();

    public abstract Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> listener);

    public abstract Task<TResult> addOnFailureListener(OnFailureListener listener);
}
