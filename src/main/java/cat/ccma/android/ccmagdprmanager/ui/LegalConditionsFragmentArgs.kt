/*
 * Carries the one required navigation argument, a LegalConditionModel, between a Bundle or
 * SavedStateHandle and a typed data class. toBundle and toSavedStateHandle store the model under
 * the key legalConditionsConfiguration, and fromBundle and fromSavedStateHandle read it back from
 * that same key. Both sides must therefore use this exact key. Each direction checks at runtime
 * whether the model class is Parcelable or Serializable, and throws UnsupportedOperationException
 * when it is neither.
 */
package cat.ccma.android.ccmagdprmanager.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import cat.ccma.android.ccmagdprmanager.model.legalcondition.LegalConditionModel
import java.io.Serializable

data class LegalConditionsFragmentArgs(
    val legalConditionsConfiguration: LegalConditionModel,
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a model that implements both interfaces is stored with
        // putParcelable. The cast is reached only after its check has passed.
        if (Parcelable::class.java.isAssignableFrom(LegalConditionModel::class.java)) {
            result.putParcelable("legalConditionsConfiguration", this.legalConditionsConfiguration as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LegalConditionModel::class.java)) {
            result.putSerializable("legalConditionsConfiguration", this.legalConditionsConfiguration as Serializable)
        } else {
            throw UnsupportedOperationException(LegalConditionModel::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Same Parcelable-then-Serializable choice as toBundle, but the value goes into a
     * SavedStateHandle under the same key.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(LegalConditionModel::class.java)) {
            result.set("legalConditionsConfiguration", this.legalConditionsConfiguration as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LegalConditionModel::class.java)) {
            result.set("legalConditionsConfiguration", this.legalConditionsConfiguration as Serializable)
        } else {
            throw UnsupportedOperationException(LegalConditionModel::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LegalConditionsFragmentArgs {
            // Setting the class loader lets the bundle rebuild LegalConditionModel from parcelled
            // data when the value is read.
            bundle.classLoader = LegalConditionsFragmentArgs::class.java.classLoader
            val __legalConditionsConfiguration : LegalConditionModel?
            if (bundle.containsKey("legalConditionsConfiguration")) {
                if (Parcelable::class.java.isAssignableFrom(LegalConditionModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(LegalConditionModel::class.java)) {
                    // Both storage forms come back through bundle.get and a cast to the model
                    // type, so one read covers both.
                    __legalConditionsConfiguration = bundle.get("legalConditionsConfiguration") as LegalConditionModel?
                } else {
                    throw UnsupportedOperationException(LegalConditionModel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but mapped to null is rejected separately from a missing
                // key. A bundle holding legalConditionsConfiguration = null gets the non-null
                // message, while an empty bundle reaches the missing-argument message below.
                if (__legalConditionsConfiguration == null) {
                    throw IllegalArgumentException("Argument \"legalConditionsConfiguration\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"legalConditionsConfiguration\" is missing and does not have an android:defaultValue")
            }
            return LegalConditionsFragmentArgs(__legalConditionsConfiguration)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
            LegalConditionsFragmentArgs {
            // Same checks, order and messages as fromBundle, except that no class loader is set
            // before reading.
            val __legalConditionsConfiguration : LegalConditionModel?
            if (savedStateHandle.contains("legalConditionsConfiguration")) {
                if (Parcelable::class.java.isAssignableFrom(LegalConditionModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(LegalConditionModel::class.java)) {
                    __legalConditionsConfiguration =
                        savedStateHandle.get<LegalConditionModel?>("legalConditionsConfiguration")
                } else {
                    throw UnsupportedOperationException(LegalConditionModel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__legalConditionsConfiguration == null) {
                    throw IllegalArgumentException("Argument \"legalConditionsConfiguration\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"legalConditionsConfiguration\" is missing and does not have an android:defaultValue")
            }
            return LegalConditionsFragmentArgs(__legalConditionsConfiguration)
        }
    }
}
