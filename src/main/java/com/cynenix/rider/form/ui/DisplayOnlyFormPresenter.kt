/*
 * Adds no behaviour of its own: an injectable presenter that passes its four dependencies straight
 * to FullScreenFormPresenter, giving that logic a distinct type to inject.
 */
package com.cynenix.rider.form.ui

import com.cynenix.layout.RowOverridesRepository
import com.cynenix.layout.validation.Validator
import com.cynenix.phrase.PhraseManager
import com.cynenix.rider.configuration.ConfigurationManager

import javax.inject.Inject

class DisplayOnlyFormPresenter @Inject constructor(
        validator: Validator,
        configurationManager: ConfigurationManager,
        phraseManager: PhraseManager,
        rowOverridesRepository: RowOverridesRepository
) : FullScreenFormPresenter(validator, configurationManager, phraseManager, rowOverridesRepository)
