package retrofit2

/**
 * Marks a service method whose response is a stream of server-sent events: RetrofitSSE opens it
 * as an EventSource instead of a call.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class ServerSendEvents
