package cat.ccma.android.tresplay.programdetail.ui.fragment;

/**
 * Hilt's component implements this to fill in ProgramDetailFragment's injected members.
 */
public interface ProgramDetailFragment_GeneratedInjector {
  /**
   * Injects the dependencies into the scoped class {@link
   * cat.ccma.android.tresplay.programdetail.ui.fragment.ProgramDetailFragment}.
   */
  void injectProgramDetailFragment(ProgramDetailFragment programDetailFragment);

}
