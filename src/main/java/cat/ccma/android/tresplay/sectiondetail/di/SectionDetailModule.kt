/*
 * An empty Dagger module object that contributes no bindings to the graph.
 */
package cat.ccma.android.tresplay.sectiondetail.di

import dagger.Module

@Module
object SectionDetailModule {

}
