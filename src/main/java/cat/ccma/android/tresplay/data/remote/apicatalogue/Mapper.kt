/*
 * Extension mappers that turn catalogue DTOs into business objects. Each missing text field is
 * replaced with the empty string.
 */
package cat.ccma.android.tresplay.data.remote.apicatalogue

import cat.ccma.android.tresplay.data.model.apicatalogue.MethodServiceBo
import cat.ccma.android.tresplay.data.model.apicatalogue.ParamServiceBo
import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.model.apicatalogue.TypeParamServiceBo
import cat.ccma.android.tresplay.data.remote.EMPTY_STRING
import cat.ccma.android.tresplay.data.remote.apicatalogue.dto.ParamServiceDto
import cat.ccma.android.tresplay.data.remote.apicatalogue.dto.ServiceDto

fun ServiceDto.toBo(): ServiceBo {
    // method and typeParam are passed to the create factories of their BO types, with an empty
    // string when absent. A null params list becomes an empty mutable list, and params failing
    // isValid are dropped.
    return ServiceBo(
        name = name ?: EMPTY_STRING,
        url = url ?: EMPTY_STRING,
        method = MethodServiceBo.create(method ?: EMPTY_STRING),
        typeParam = TypeParamServiceBo.create(typeParam ?: EMPTY_STRING),
        paramsService = paramsService?.filter { it.isValid() }?.map { it.toBo() }?.toMutableList()
            ?: mutableListOf()
    )
}

/**
 * name is already non-empty here when called from ServiceDto.toBo.
 */
fun ParamServiceDto.toBo(): ParamServiceBo {
    return ParamServiceBo(
        name = name ?: EMPTY_STRING,
        defaultValue = defaultValue ?: EMPTY_STRING
    )
}
