/*
 * Factories that wrap a fixed success value, or a fixed error, in a stubbed RepositoryResponse
 * that reports Loading and then that result.
 */
@file:JvmName("StubTestResponseKt")

package cat.ccma.android.tresplay.data.repository.util

import cat.ccma.android.tresplay.data.model.error.AsyncError

fun <T> successResponse(data: T): RepositoryResponse<T> =
        object : StubTestResponse<T>() {
            override suspend fun returnStubResponse(): AsyncResult<T> = AsyncResult.Success(data)
        }.build()

/**
 * Because data defaults to null, the Error result carries no payload unless one is passed.
 */
fun <T> errorResponse(error: AsyncError, data: T? = null): RepositoryResponse<T> =
        object : StubTestResponse<T>() {
            override suspend fun returnStubResponse(): AsyncResult<T> = AsyncResult.Error(error, data)
        }.build()
