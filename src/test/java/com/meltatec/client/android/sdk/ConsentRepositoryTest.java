/*
 * Checks that the consent repository from the SDK injector stores one status per consent type and
 * leaves untouched types unspecified. It also checks that each update calls the subscribed
 * listener with the type name and numeric status.
 */
package com.meltatec.client.android.sdk;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import com.meltatec.client.android.sdk.common.core.consent.Consent;
import com.meltatec.client.android.sdk.common.core.consent.ConsentRepository;
import com.meltatec.client.android.sdk.common.core.consent.ConsentStatus;
import com.meltatec.client.android.sdk.di.SdkInjectorKt;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConsentRepositoryTest {

    @Test
    public void consentIsKeptPerTypeAndReportedToTheListener() {
        Context context = RuntimeEnvironment.getApplication();
        ConsentRepository consents = SdkInjectorKt.getSdkInjector().provideConsentRepository();
        List<String> changes = new ArrayList<>();
        // The listener records each change as "type=status".
        consents.subscribeConsentStatusChangedListener((type, status) -> changes.add(type + "=" + status));

        assertEquals(ConsentStatus.UNSPECIFIED, consents.getConsentStatus(context, Consent.CONTACTS));
        consents.updateConsentStatus(context, Consent.CONTACTS, ConsentStatus.APPROVED);
        consents.updateConsentStatus(context, Consent.PHOTOS, ConsentStatus.DENIED);

        // APPROVED reads back as 1 and DENIED as -1, while the untouched CPSI reads 0, the same as
        // unspecified.
        assertEquals(1, consents.getConsentStatus(context, Consent.CONTACTS));
        assertEquals(-1, consents.getConsentStatus(context, Consent.PHOTOS));
        assertEquals(0, consents.getConsentStatus(context, Consent.CPSI));
        // The changes are reported in update order with lowercase type names.
        assertEquals(List.of("contacts=1", "photos=-1"), changes);
    }
}
