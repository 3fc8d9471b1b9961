package com.meltatec.client.android.sdk.common.core.masking;

import com.meltatec.client.android.sdk.common.configuration.ConfigurationRepository;
import com.meltatec.client.android.sdk.common.core.Utils;
import unnamed.Checks;

/**
 * Masks typed text. An element's text is masked when "enableElementValuesMasking" is set and the
 * element is not in "elementValuesDisableMaskingList", or when the element is in
 * "elementValuesMaskingList". Masking keeps the shape of the text: upper-case letters become 'A',
 * other letters 'a', digits '1'; anything else is kept.
 */
public final class TextMaskingService {
    private final ConfigurationRepository configurationRepository;
    private final Utils utils;

    public TextMaskingService(ConfigurationRepository configurationRepository, Utils utils) {
        Checks.checkNotNullParameter(configurationRepository, "configurationRepository");
        Checks.checkNotNullParameter(utils, "utils");
        this.configurationRepository = configurationRepository;
        this.utils = utils;
    }

    private boolean isMasked(String elementId) {
        if (elementId != null && this.configurationRepository.getStringList("elementValuesMaskingList").contains(elementId)) {
            return true;
        }
        return this.configurationRepository.getBoolean("enableElementValuesMasking")
                && !(elementId != null && this.configurationRepository.getStringList("elementValuesDisableMaskingList").contains(elementId));
    }

    private static char mask(char c) {
        if (Character.isDigit(c)) {
            return '1';
        }
        if (Character.isLetter(c)) {
            return Character.isUpperCase(c) ? 'A' : 'a';
        }
        return c;
    }

    private String maskText(String elementId, String text) {
        if (text == null || !isMasked(elementId)) {
            return text;
        }
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] = mask(chars[i]);
        }
        return new String(chars);
    }

    public final String maskInputs(String elementId, String text) {
        return maskText(elementId, text);
    }

    public final String maskClipBoardText(String elementId, String text) {
        return maskText(elementId, text);
    }

    public final char maskKeys(String elementId, char key) {
        return isMasked(elementId) ? mask(key) : key;
    }
}
