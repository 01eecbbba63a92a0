/*
 * Pairs an AdobeAnalyticsLiveBo with a MatrBo, each defaulting to a fresh instance so neither
 * starts null.
 */
package cat.ccma.android.tresplay.data.model.audioplayer

import cat.ccma.android.tresplay.data.model.generic.GenericBo

class AudienciesLiveBo (
    var adobeAnalytics: AdobeAnalyticsLiveBo = AdobeAnalyticsLiveBo(),
    var matr: MatrBo = MatrBo()
): GenericBo()
