package com.google.android.gms.tasks;

/**
 * Stand-in for a Play services task (Play services can't run here): the stand-in calls finish at
 * once, so a task is created already complete, with a result or with the exception it failed with.
 * Listeners added to it are called right away.
 */
public class Task<TResult> {
    private final TResult result;
    private final Exception exception;

    private Task(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        return new Task<>(result, null);
    }

    public static <TResult> Task<TResult> forException(Exception exception) {
        return new Task<>(null, exception);
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        if (exception != null) {
            listener.onFailure(exception);
        }
        return this;
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        if (exception == null) {
            listener.onSuccess(result);
        }
        return this;
    }

    public Exception getException() {
        return exception;
    }

    /**
     * The result of a successful task; a failed one throws the wrapped failure.
     */
    public TResult getResult() {
        if (exception != null) {
            throw new IllegalStateException(exception);
        }
        return result;
    }

    public boolean isSuccessful() {
        return exception == null;
    }
}
