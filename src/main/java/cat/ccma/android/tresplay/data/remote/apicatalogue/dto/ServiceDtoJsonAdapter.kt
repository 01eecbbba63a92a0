/*
 * Moshi adapter for ServiceDto. fromJson walks the object once, storing each recognised key in a
 * local, skipping unknown keys and building the DTO at the end. toJson writes all five keys,
 * including nulls. Decoding and encoding params is delegated to a list adapter that Moshi provides
 * for ParamServiceDto elements.
 */
package cat.ccma.android.tresplay.data.remote.apicatalogue.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ServiceDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ServiceDto>() {
  /**
   * The when in fromJson depends on this order, with name as 0 through params as 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "url", "method",
      "typeParam", "params")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  /**
   * Types.newParameterizedType keeps the element type, so Moshi decodes each params item as
   * ParamServiceDto rather than a raw map.
   */
  private val nullableListOfParamServiceDtoAdapter: JsonAdapter<List<ParamServiceDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ParamServiceDto::class.java),
      emptySet(), "paramsService")

  override fun toString(): String = "GeneratedJsonAdapter(ServiceDto)"

  override fun fromJson(reader: JsonReader): ServiceDto {
    var name: String? = null
    var url: String? = null
    var method: String? = null
    var typeParam: String? = null
    var paramsService: List<ParamServiceDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = nullableStringAdapter.fromJson(reader)
        1 -> url = nullableStringAdapter.fromJson(reader)
        2 -> method = nullableStringAdapter.fromJson(reader)
        3 -> typeParam = nullableStringAdapter.fromJson(reader)
        // A JSON null for params stays null here, and ServiceDto.toBo later turns it into an empty
        // list.
        4 -> paramsService = nullableListOfParamServiceDtoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys absent from the JSON leave their field null, and a repeated key keeps its last value.
    return ServiceDto(
        name = name,
        url = url,
        method = method,
        typeParam = typeParam,
        paramsService = paramsService
    )
  }

  override fun toJson(writer: JsonWriter, value_: ServiceDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("method")
    nullableStringAdapter.toJson(writer, value_.method)
    writer.name("typeParam")
    nullableStringAdapter.toJson(writer, value_.typeParam)
    // The property paramsService is written under the key params, the same name fromJson reads.
    writer.name("params")
    nullableListOfParamServiceDtoAdapter.toJson(writer, value_.paramsService)
    writer.endObject()
  }
}
