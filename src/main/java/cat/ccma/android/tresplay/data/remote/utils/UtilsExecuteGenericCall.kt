/*
 * Runs a described HTTP service synchronously with OkHttp and returns its body as a String,
 * JSONObject or JSONArray. The three entry points differ only in the TypeCall they pass and the
 * type they cast the result to. Each entry point goes through getErrorInCall, which builds the
 * request with prepareRequest, executes it on a fresh client from client(), and turns the status
 * code into a result or an exception. Every failure except CancellationException is rethrown as a
 * KoreException built by RemoteErrorManagement. execute() blocks the calling thread until the
 * response or a timeout.
 */
package cat.ccma.android.tresplay.data.remote.utils

import cat.ccma.android.tresplay.data.model.apicatalogue.MethodServiceBo
import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.model.apicatalogue.TypeParamServiceBo
import cat.ccma.android.tresplay.data.model.apicatalogue.orderServices
import cat.ccma.android.tresplay.data.model.apicatalogue.toPair
import cat.ccma.android.tresplay.data.model.error.CustomHttpServerException
import cat.ccma.android.tresplay.data.model.error.KoreException
import cat.ccma.android.tresplay.data.remote.error.RemoteErrorManagement
import cat.ccma.android.tresplay.data.remote.extension.addParameters
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * The cast assumes typeCall matches the return type. Passing a different value, or null, makes the
 * cast throw outside the try block, so that exception is not wrapped in KoreException.
 */
internal fun executeGenericCallString(
    serviceBo: ServiceBo,
    typeCall: TypeCall? = TypeCall.GENERIC_CALL_STRING
): String =
    getErrorInCall(serviceBo = serviceBo, typeCall = typeCall) as String

internal fun executeGenericCall(
    serviceBo: ServiceBo,
    typeCall: TypeCall? = TypeCall.GENERIC_CALL
): JSONObject =
    getErrorInCall(serviceBo = serviceBo, typeCall = typeCall) as JSONObject

internal fun executeGenericCallList(
    serviceBo: ServiceBo,
    typeCall: TypeCall? = TypeCall.GENERIC_CALL_LIST
): JSONArray = getErrorInCall(serviceBo = serviceBo, typeCall = typeCall) as JSONArray

/**
 * Returns the body shaped by typeCall for statuses 200, 201, 202 and 204. It throws
 * CustomHttpServerException for 400 and 404, and a plain Exception carrying the reason phrase for
 * any other status. The catch blocks below then wrap all of these.
 */
@Suppress("TooGenericExceptionCaught", "ThrowsCount")
private fun getErrorInCall(serviceBo: ServiceBo, typeCall: TypeCall?): Any? {
    try {
        with(prepareRequest(serviceBo).build()) {
            client().newCall(this).execute().run {
                when (code) {
                    // A 204 with an empty body gives resultBody "", so GENERIC_CALL_STRING returns
                    // an empty string while the JSON variants throw from the parser and end up as
                    // KoreException.
                    204, 200, 201, 202 -> {
                        // With a null typeCall this block is skipped and execution falls through
                        // to return null.
                        typeCall?.let {
                            with(body) {
                                // bytes() reads the whole body into memory and closes it; Kotlin's
                                // String(ByteArray) decodes the bytes as UTF-8.
                                val resultBody = this?.bytes()?.let { body ->
                                    String(body)
                                }
                                // This return leaves getErrorInCall directly from inside the
                                // nested scope functions.
                                return when (it) {
                                    TypeCall.GENERIC_CALL_STRING -> resultBody
                                        ?: throw Exception("Error in call $GENERIC_CALL_STRING")
                                    TypeCall.GENERIC_CALL -> JSONObject(
                                        resultBody ?: throw Exception("Error in call $TYPE")
                                    )
                                    TypeCall.GENERIC_CALL_LIST -> JSONArray(
                                        resultBody ?: throw Exception("Error in call $TYPE_LIST")
                                    )
                                }
                            }
                        }
                    }
                    // Only 400 and 404 keep the numeric code, with the network response's string
                    // form as the message; a 401 or 500, for example, goes to the else branch.
                    400, 404 -> throw CustomHttpServerException(code, "$networkResponse")
                    else -> throw Exception(message)
                }
            }
        }
        // Reached only when typeCall is null and the status is a success.
        return null
    } catch (expectionDispatcher: CancellationException) {
        // Rethrown unchanged so cancellation is not turned into a KoreException; on the JVM,
        // kotlinx.coroutines' CancellationException is this same class.
        throw expectionDispatcher
    } catch (exception: Throwable) {
        // Every other Throwable, including timeouts, JSON parse errors and the status exceptions
        // above, is converted by RemoteErrorManagement and wrapped.
        throw KoreException(asyncError = RemoteErrorManagement.processError(exception))
    }
}

private fun client(): OkHttpClient {
    // A new client is built on every call, so no connection pool is shared between calls; all
    // three timeouts are TIME_OUT_MS, 15000 ms, which is 15 seconds.
    return OkHttpClient.Builder().apply {
        readTimeout(TIME_OUT_MS, TimeUnit.MILLISECONDS)
        writeTimeout(TIME_OUT_MS, TimeUnit.MILLISECONDS)
        connectTimeout(TIME_OUT_MS, TimeUnit.MILLISECONDS)
    }.build()
}

private fun prepareRequest(serviceBo: ServiceBo): Request.Builder {
    return Request.Builder()
        .apply {
            // Inside this apply, this is the nullable HttpUrl.Builder, so addParameters targets
            // the URL, while get, post, method and addHeader resolve to the enclosing
            // Request.Builder. If the URL does not parse, no parameters are added.
            serviceBo.url.toHttpUrlOrNull()?.newBuilder().apply {

                // Any method other than GET or POST keeps Request.Builder's default GET and adds
                // no parameters.
                when (serviceBo.method) {
                    MethodServiceBo.GET -> {
                        this?.addParameters(
                            serviceBo.paramsService.orderServices().toPair()
                        )
                        get()
                    }
                    MethodServiceBo.POST -> {
                        when (serviceBo.typeParam) {
                            TypeParamServiceBo.QUERY -> {
                                this?.addParameters(
                                    serviceBo.paramsService.orderServices().toPair()
                                )
                                // Parameters go in the query and the body is empty.
                                method(serviceBo.method.nameMethod, "".toRequestBody())
                            }
                            TypeParamServiceBo.BODY -> {
                                // The ordered parameters become a JSON object string.
                                // toRequestBody is called without a media type, so no Content-Type
                                // is attached to this body.
                                post(
                                    JSONObject(serviceBo.paramsService.orderServices().toPair()).toString().toRequestBody()
                                )
                            }
                            TypeParamServiceBo.BODY_FORM_URL_ENCODED -> {
                                // Unlike BODY, this branch reads paramsService directly without
                                // orderServices. addEncoded adds each name and value as given, so
                                // both must already be URL-encoded.
                                addHeader(HEADER_CONTENT_TYPE, TYPE_CONTENT_TYPE_FORM_URLENCODED)
                                post(FormBody.Builder().apply {
                                    serviceBo.paramsService.forEach {
                                        addEncoded(it.name, it.defaultValue)
                                    }
                                }.build())
                            }
                            TypeParamServiceBo.NONE -> {
                                // NONE sends an empty body with the service's method name and adds
                                // no parameters at all.
                                method(serviceBo.method.nameMethod, "".toRequestBody())
                            }
                            // A POST with a null typeParam keeps the default GET and carries no
                            // parameters.
                            null -> {}
                        }
                    }
                    else -> {
                    }
                }

                // The URL is set last so it includes any query parameters added above. A null
                // builder renders as "null", which url() rejects inside the try, so the failure
                // surfaces as KoreException.
                url("$this")
            }
        }
}

private const val TIME_OUT_MS = 15000L

/**
 * The three names below appear only in the messages thrown when a success response has no body.
 */
private const val GENERIC_CALL_STRING = "executeGenericCallString"

private const val TYPE = "executeGenericCall"

private const val TYPE_LIST = "executeGenericCallList"

private const val HEADER_CONTENT_TYPE = "Content-Type"

private const val TYPE_CONTENT_TYPE_FORM_URLENCODED = "application/x-www-form-urlencoded"
