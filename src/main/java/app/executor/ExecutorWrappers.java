/*
 * Returns the given executor wrapped in a SerialExecutor.
 */
package app.executor;

import java.util.concurrent.Executor;

public class ExecutorWrappers {
	public static Executor wrapExecutor(Executor executorToWrap) {
		return new SerialExecutor(executorToWrap);
	}
}
