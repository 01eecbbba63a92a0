/*
 * Shows a list of legal-condition items taken from the fragment arguments and turns taps on those
 * items into actions. onCreateView inflates the binding. onViewCreated then reads three things
 * from the arguments: a background color, a toolbar color for browser tabs and a parcelled item
 * list. The list goes to a RecyclerView adapter whose callback opens links or calls
 * GDPRHelper.showCMP. The binding exists only from onCreateView to onDestroyView, where it and the
 * adapter are released.
 */
package cat.ccma.android.ccmagdprmanager.ui

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import cat.ccma.android.ccmagdprmanager.GDPRHelper
import cat.ccma.android.ccmagdprmanager.databinding.FragmentLegalConditionsBinding
import cat.ccma.android.ccmagdprmanager.extension.openChromeTab
import cat.ccma.android.ccmagdprmanager.model.legalcondition.LegalConditionActions
import cat.ccma.android.ccmagdprmanager.model.legalcondition.LegalConditionItemModel

class LegalConditionsFragment : Fragment() {
    /**
     * Nullable because the fragment can outlive its view. It is set in onCreateView and cleared in
     * onDestroyView, and everything else reaches it through a null-safe call.
     */
    private var binding: FragmentLegalConditionsBinding? = null
    private lateinit var adapter: LegalConditionListAdapter
    /**
     * Stays -1 until initViews reads the arguments. Bundle.getInt returns 0 when the key is
     * absent, so arguments without this color give 0, not -1.
     */
    private var colorChromeTabToolbar: Int = -1
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentLegalConditionsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            initViews()
        }
    }

    private fun FragmentLegalConditionsBinding.initViews() {
        // When there are no arguments, no color is set and the RecyclerView gets no adapter.
        arguments?.run {
            legalConditionContainer.setBackgroundColor(this.getInt("legalConditionContainerColor"))
            colorChromeTabToolbar = this.getInt("colorChromeTabToolbarColor")
            val legalConditionListItems: List<LegalConditionItemModel>? =
                when {
                    // The class-typed getter exists only from API 33 (TIRAMISU), so older releases
                    // use the untyped, deprecated overload with the same key.
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                        this.getParcelableArrayList("legalConditionListItemsColor", LegalConditionItemModel::class.java)
                    }
                    else -> {
                        @Suppress("DEPRECATION")
                        this.getParcelableArrayList("legalConditionListItemsColor")
                    }
                }
            legalConditionListItems?.run {
                configureRecycler(this, legalConditionsRecyclerView)
            }
        }
    }

    private fun configureRecycler(
        legalConditionListItems: List<LegalConditionItemModel>,
        recyclerView: RecyclerView,
    ) {
        // Each action is handled by its own branch. Link and text-link taps open their URL with
        // the toolbar color read in initViews. The CMP action passes the host activity to
        // GDPRHelper.showCMP, and requireActivity throws IllegalStateException if the fragment is
        // detached at that moment.
        adapter =
            LegalConditionListAdapter { action ->
                when (action) {
                    is LegalConditionActions.LinkButtonOnclick -> {
                        this.openChromeTab(action.linkButton.url, colorChromeTabToolbar)
                    }
                    is LegalConditionActions.TextLinkOnclick -> {
                        this.openChromeTab(action.textLink, colorChromeTabToolbar)
                    }
                    is LegalConditionActions.CMPButtonOnclick -> {
                        GDPRHelper.showCMP(requireActivity())
                    }
                }
            }

        recyclerView.adapter = adapter
        adapter.updateData(legalConditionListItems)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter before dropping the binding means the destroyed RecyclerView and
        // the adapter, whose callback captures this fragment, no longer point at each other.
        binding?.legalConditionsRecyclerView?.adapter = null
        binding = null
    }
}
