/*
 * Converts a JSON object with a required "list" field of PrettyNameBO items into a Wrapper, and
 * writes a Wrapper back in the same shape. The object keys are walked here, while each list
 * element goes through the List<PrettyNameBO> adapter that Moshi builds.
 */
package cat.ccma.android.tresplay.data.model.prettyname

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class WrapperJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Wrapper>() {
  private val options: JsonReader.Options = JsonReader.Options.of("list")

  private val listOfPrettyNameBOAdapter: JsonAdapter<List<PrettyNameBO>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PrettyNameBO::class.java), emptySet(),
      "list")

  override fun toString(): String = "GeneratedJsonAdapter(Wrapper)"

  override fun fromJson(reader: JsonReader): Wrapper {
    var list: List<PrettyNameBO>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws at once, and a repeated "list" key overwrites the earlier
        // value.
        0 -> list = listOfPrettyNameBOAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'list' was null at ${reader.path}")
        -1 -> {
          // Unknown keys are consumed name first, then value, so the loop stays lined up on the
          // next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Wrapper(
        list = list ?: throw JsonDataException("Required value 'list' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value_: Wrapper?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("list")
    listOfPrettyNameBOAdapter.toJson(writer, value_.list)
    writer.endObject()
  }
}
