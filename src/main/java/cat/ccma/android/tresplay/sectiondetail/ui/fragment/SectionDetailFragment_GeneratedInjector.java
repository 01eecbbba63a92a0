/*
 * Hilt entry point that lets a SectionDetailFragment have its members injected.
 */
package cat.ccma.android.tresplay.sectiondetail.ui.fragment;

public interface SectionDetailFragment_GeneratedInjector {
  void injectSectionDetailFragment(SectionDetailFragment sectionDetailFragment);
}
