/*
 * Wraps a result value with a status and an optional message, and gives equality, hashing and text
 * output based on all three fields.
 */
package ua.gartevan.cosmos.api.result

/**
 * A generic class that holds a value with its result status.
 */
class RestResult<out T>(
    val status: Status,
    val data: T?,
    val message: String?
) {

    enum class Status {
        SUCCESS,
        EMPTY,
        ERROR
    }


    /**
     * The data is compared with its own equals, so two results are equal only when status, data
     * and message all match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RestResult<*>) return false

        if (status != other.status) return false
        if (data != other.data) return false
        return message == other.message
    }

    /**
     * Combines the fields in the same order as equals, using 31 as the multiplier and 0 for nulls,
     * so equal results hash alike.
     */
    override fun hashCode(): Int {
        var result = status.hashCode()
        result = 31 * result + (data?.hashCode() ?: 0)
        result = 31 * result + (message?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RestResult(status=$status, data=$data, message=$message)"
    }

    companion object Factory {
        fun <T> success(data: T): RestResult<T> {
            return RestResult(Status.SUCCESS, data, null)
        }

        /**
         * The data defaults to null, but a partial value can be sent along with the error.
         */
        fun <T> error(message: String, data: T? = null): RestResult<T> {
            return RestResult(Status.ERROR, data, message)
        }

        /**
         * An empty result never carries data, only a message.
         */
        fun <T> empty(message: String): RestResult<T> {
            return RestResult(Status.EMPTY, null, message)
        }
    }
}
