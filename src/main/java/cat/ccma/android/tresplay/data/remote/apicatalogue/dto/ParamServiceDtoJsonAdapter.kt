/*
 * Moshi adapter for ParamServiceDto that reads and writes the keys name and value. fromJson
 * matches keys through a prebuilt Options table and builds the DTO after the object ends. toJson
 * always writes both keys, with null for missing values.
 */
package cat.ccma.android.tresplay.data.remote.apicatalogue.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ParamServiceDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ParamServiceDto>() {
  /**
   * Indices returned by selectName follow this order: 0 is name and 1 is value, as the when in
   * fromJson expects.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "value")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  override fun toString(): String = "GeneratedJsonAdapter(ParamServiceDto)"

  override fun fromJson(reader: JsonReader): ParamServiceDto {
    var name: String? = null
    var defaultValue: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = nullableStringAdapter.fromJson(reader)
        1 -> defaultValue = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys leave their field null, and a repeated key keeps its later value.
    return ParamServiceDto(
        name = name,
        defaultValue = defaultValue
    )
  }

  override fun toJson(writer: JsonWriter, value_: ParamServiceDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    // The property defaultValue goes out under the JSON key value, mirroring what fromJson reads.
    writer.name("value")
    nullableStringAdapter.toJson(writer, value_.defaultValue)
    writer.endObject()
  }
}
