/*
 * Builds one suggestion list from two repository calls, one for video and one for audio. invoke
 * emits Loading, awaits both results in sequence and tags each item with its domain. It then caps
 * each source at ten entries, or substitutes placeholders when a source has no list, and
 * interleaves the two by typology in runs of one on mobile or two on tablet. An Error is emitted
 * only when both sources lack a list; otherwise a Success carries the merged list.
 */
package cat.ccma.android.tresplay.searcher.domain

import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.model.common.Domain
import cat.ccma.android.tresplay.data.model.common.TypologyProgram
import cat.ccma.android.tresplay.data.model.error.AsyncError
import cat.ccma.android.tresplay.data.model.searcher.maybesearched.MaybeSearchedSearcherResponseBO
import cat.ccma.android.tresplay.data.model.searcher.maybesearched.SearcherMaybeSearchItemBO
import cat.ccma.android.tresplay.data.model.util.TypeDevice
import cat.ccma.android.tresplay.data.repository.searcher.SearcherRepository
import cat.ccma.android.tresplay.data.repository.util.AsyncResult

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetMaybeSearchedUseCaseImpl(private val repository: SearcherRepository) : GetMaybeSearchedUseCase {

    companion object {
        /**
         * Maximum number of items kept per source, and also the size of the placeholder list.
         */
        private const val QUANTITY_ELEMENTS_TAKE = 10
    }

    override suspend operator fun invoke(typeDevice: TypeDevice, maybeSearchVideoService: ServiceBo, maybeSearchAudioService: ServiceBo): Flow<AsyncResult<List<SearcherMaybeSearchItemBO>>> {
        return flow {
            emit(AsyncResult.Loading())

            val dataVideo = repository.getMaybeSearchedListItemsVideo(maybeSearchVideoService).valueAsync().await()
            // The audio call is made only after the video result has been awaited, so the two
            // requests run one after the other.
            val dataAudio = repository.getMaybeSearchedListItemsAudio(maybeSearchAudioService).valueAsync().await()
            val listResult: MutableList<SearcherMaybeSearchItemBO> = mutableListOf()
            // A null list on only one side is not an error; that side is filled with placeholders
            // further down.
            if ((null == dataVideo.data?.listMaybeSearched) && (null == dataAudio.data?.listMaybeSearched)) {
                emit(AsyncResult.Error(AsyncError.CustomError("Han fallado las dos peticiones")))
            } else {
                // Sets the domain on the repository's own item objects in place, before they are
                // copied into the merged list.
                dataVideo.data?.listMaybeSearched?.forEach {
                    it.domain = Domain.TVC
                }
                dataAudio.data?.listMaybeSearched?.forEach {
                    it.domain = Domain.PUCR
                }
                val listVideoAudio = mutableListOf<SearcherMaybeSearchItemBO>()
                listVideoAudio.addAll(takeElementsNecessary(dataVideo, TypologyProgram.PROGRAM_VIDEO))
                listVideoAudio.addAll(takeElementsNecessary(dataAudio, TypologyProgram.PROGRAM_AUDIO))

                // Interleave video and audio items in groups sized for the device
                while (listVideoAudio.size > 0) {
                    // Each pass moves up to n video items and then up to n audio items. For
                    // example, on a tablet with 3 video and 10 audio items: V1 V2 A1 A2, then V3
                    // A3 A4, then A5 A6 and so on.
                    val videoList = takeOutElementOfList(listVideoAudio, getQuantityElementTake(typeDevice), TypologyProgram.PROGRAM_VIDEO)
                    listResult.addAll(videoList)
                    val audioList = takeOutElementOfList(listVideoAudio, getQuantityElementTake(typeDevice), TypologyProgram.PROGRAM_AUDIO)
                    listResult.addAll(audioList)
                }
                emit(AsyncResult.Success(listResult.toList()))
            }
        }
    }

    private fun takeElementsNecessary(asyncResult: AsyncResult<MaybeSearchedSearcherResponseBO>, typeMaybeSearched: TypologyProgram): List<SearcherMaybeSearchItemBO> {
        // take returns fewer items when the list is shorter. Only a null data or list triggers the
        // placeholders; an empty list stays empty.
        return asyncResult.data?.listMaybeSearched?.take(QUANTITY_ELEMENTS_TAKE)
            ?: createDefaultList(typeMaybeSearched)
    }

    // Placeholder items with negative ids
    private fun createDefaultList(typeMaybeSearched: TypologyProgram): List<SearcherMaybeSearchItemBO> {
        var index = 0
        // Ids run -1, -2 … -10 because index is pre-incremented before being negated.
        return MutableList(QUANTITY_ELEMENTS_TAKE) { SearcherMaybeSearchItemBO(++index * -1, typology = typeMaybeSearched) }
    }

    private fun takeOutElementOfList(
        list: MutableList<SearcherMaybeSearchItemBO>,
        quantity: Int,
        typeMaybeSearched: TypologyProgram
    ): List<SearcherMaybeSearchItemBO> {
        val listTaken = list.filter { maybeSearch ->
            maybeSearch.typology == typeMaybeSearched
        }.take(quantity)
        // removeAll drops every pool item equal to a taken one, so equal duplicates leave the pool
        // too.
        list.removeAll(listTaken)
        return listTaken
    }

    private fun getQuantityElementTake(typeDevice: TypeDevice): Int {
        // The when expression has no else branch, so it covers every TypeDevice value. A new value
        // would not compile until it is given a group size.
        return when (typeDevice) {
            TypeDevice.MOBILE -> 1
            TypeDevice.TABLET -> 2
        }
    }
}
