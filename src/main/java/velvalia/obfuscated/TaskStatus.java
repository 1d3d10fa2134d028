package velvalia.obfuscated;

/** States a task passes through, looked up by StateSwitchMap. */
enum TaskStatus {
	RUNNING, FINISHED
}
