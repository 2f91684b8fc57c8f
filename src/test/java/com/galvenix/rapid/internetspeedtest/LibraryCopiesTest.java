/*
 * Checks helper code bundled into the app against known outputs. The punycode test drives the
 * copy's bias adaptation and digit mapping through a local RFC 3492 encoder and compares the
 * result with known encodings. The other tests cover compact duration text, immutable sub-lists
 * behaving as java.util lists, the issuer index choosing the certificate whose key verifies a
 * signature, version equality, and a synchronized lazy value that caches only on success.
 */
package com.galvenix.rapid.internetspeedtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.punycode.Punycode;
import app.util.SynchronizedLazyImpl;
import app.util.Version;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import location.client.DurationFormatter;
import location.client.ImmutableList;
import location.client.RegularImmutableList;

import org.junit.Test;

import trustanchors.IssuerCertIndex;

/** The library copies compute what they say. */
public class LibraryCopiesTest {

    /** RFC 3492 encoding of one label, driven by the copy's bias adaptation and digit mapping. */
    private static String toPunycode(String label) {
        // basic below subtracts the four prefix characters, so the count covers only the label's
        // own ASCII characters.
        StringBuilder out = new StringBuilder(Punycode.PREFIX.utf8());
        int[] codePoints = label.codePoints().toArray();
        for (int c : codePoints) {
            if (c < 128) {
                out.append((char) c);
            }
        }
        // For "bücher", basic is 5 (b, c, h, e, r), and a '-' then separates them from the encoded
        // part.
        int basic = out.length() - 4;
        int handled = basic;
        if (basic > 0) {
            out.append('-');
        }
        // n, delta and bias start at the RFC 3492 initial values 128, 0 and 72.
        int n = 128;
        int delta = 0;
        int bias = 72;
        // Each pass handles the smallest code point not yet encoded, until every code point is
        // handled.
        while (handled < codePoints.length) {
            int next = Integer.MAX_VALUE;
            for (int c : codePoints) {
                if (c >= n && c < next) {
                    next = c;
                }
            }
            // Skips every insertion state for the code points between n and next. For "bücher",
            // (252 - 128) * (5 + 1) = 744.
            delta += (next - n) * (handled + 1);
            n = next;
            for (int c : codePoints) {
                // Each code point below n, handled or basic, moves delta one step; in "bücher" the
                // 'b' before 'ü' makes delta 745.
                if (c < n) {
                    delta++;
                } else if (c == n) {
                    int q = delta;
                    // Writes delta as a variable-length base-36 number whose thresholds depend on
                    // bias. For 745: k=36, t=1, digit 1 + 744 % 35 = 10 ('k'), q = 21; k=72, t=1,
                    // digit 21 ('v'), q = 0; k=108, t=26, so the loop stops and 0 ('a') is
                    // written, giving "kva".
                    for (int k = 36; ; k += 36) {
                        int t = k <= bias ? 1 : Math.min(k - bias, 26);
                        if (q < t) {
                            break;
                        }
                        out.append((char) Punycode.digitToChar(t + (q - t) % (36 - t)));
                        q = (q - t) / (36 - t);
                    }
                    out.append((char) Punycode.digitToChar(q));
                    // The bias adapts after every encoded code point; the last flag is true only
                    // for the first one.
                    bias = Punycode.adaptBias(delta, handled + 1, handled == basic);
                    delta = 0;
                    handled++;
                }
            }
            // Steps past the current code point before the next pass looks for a larger one.
            delta++;
            n++;
        }
        return out.toString();
    }

    @Test
    public void punycodeEncodesNonAsciiLabel() {
        assertEquals("xn--bcher-kva", toPunycode("bücher"));
        assertEquals("xn--mnchen-3ya", toPunycode("münchen"));
        // Digits run 0 to 35, so 36 must be rejected.
        assertThrows(IllegalStateException.class, () -> Punycode.digitToChar(36));
    }

    /**
     * Collects the formatter's output for one value so it can be compared as a string.
     */
    private static String duration(long millis) {
        StringBuilder builder = new StringBuilder();
        DurationFormatter.appendDuration(millis, builder);
        return builder.toString();
    }

    @Test
    public void durationsFormatInCompactUnits() {
        // 90061001 ms is 86400000 + 3600000 + 60000 + 1000 + 1, one of each unit. Zero gives "0s",
        // and negatives get a leading '-'.
        assertEquals("1d1h1m1s1ms", duration(90061001L));
        assertEquals("0s", duration(0L));
        assertEquals("-2m", duration(-120000L));
        // Long.MIN_VALUE has no positive counterpart, so negating it stays negative; the expected
        // text is the full magnitude split into units.
        assertEquals("-106751991167d7h12m55s808ms", duration(Long.MIN_VALUE));
    }

    @Test
    public void immutableSubListsCompareAsLists() {
        // Reached through ImmutableList first, as in the library: its static empty iterator needs
        // RegularImmutableList.EMPTY, which is still null while RegularImmutableList initializes.
        assertFalse(ImmutableList.EMPTY_ITERATOR.hasNext());
        // The list is sized 4, so the fifth array slot lies outside it.
        ImmutableList list = new RegularImmutableList(4, new Object[]{"a", "b", "c", "d", "unused"});
        ImmutableList middle = list.subList(1, 3);
        assertEquals(Arrays.asList("b", "c"), middle);
        assertEquals(Arrays.asList("b", "c").hashCode(), middle.hashCode());
        assertEquals(Arrays.asList("c"), middle.subList(1, 2));
        // A sub-list covering the whole list returns the list itself, and an empty range returns
        // the shared EMPTY instance.
        assertSame(list, list.subList(0, 4));
        assertSame(RegularImmutableList.EMPTY, list.subList(2, 2));
        assertEquals(Arrays.asList("b", "c"), Arrays.asList(middle.toArray(new String[0])));
        // Bounds follow the sub-list's own size of 2; for subList(3, 5) they follow the list size
        // 4, not the array length 5.
        assertThrows(IndexOutOfBoundsException.class, () -> middle.get(2));
        assertThrows(IndexOutOfBoundsException.class, () -> list.subList(3, 5));
        assertThrows(UnsupportedOperationException.class, () -> ((List) middle).add("e"));
    }

    private static final String CA = "MIIBezCCASGgAwIBAgIUF4NneH5072f6+YqGHSNYD8SuD/cwCgYIKoZIzj0EAwIw"
            + "EjEQMA4GA1UEAwwHVGVzdCBDQTAgFw0yNjEyMTIyMDU4MzJaGA8yMTI2MTExODIw"
            + "NTgzMlowEjEQMA4GA1UEAwwHVGVzdCBDQTBZMBMGByqGSM49AgEGCCqGSM49AwEH"
            + "A0IABEPzVExXmLsdj/SB2GcVcAmbP6A9iIJsJH2CtVctRUNT5gyHWm5ssh9G9+7o"
            + "ogwbF618wMXs/xPcunjzeQcXD7OjUzBRMB0GA1UdDgQWBBQtVR85VzeR7cU5/xAD"
            + "S7pWRsak8DAfBgNVHSMEGDAWgBQtVR85VzeR7cU5/xADS7pWRsak8DAPBgNVHRMB"
            + "Af8EBTADAQH/MAoGCCqGSM49BAMCA0gAMEUCIF7U1fsqepNkCFEnr7HQPgLi42H1"
            + "nM8J63axU3ArRdn2AiEAjjJX7hIXJMF0jBzs7lfHdeO6d/XXYhc/xxjKlU5BCXI=";
    /** Same subject name as CA, other key. */
    private static final String OTHER_CA = "MIIBejCCASGgAwIBAgIUcTS9xL4N9zuuqrJVSP249Epagw4wCgYIKoZIzj0EAwIw"
            + "EjEQMA4GA1UEAwwHVGVzdCBDQTAgFw0yNjEyMTIyMDU4MzJaGA8yMTI2MTExODIw"
            + "NTgzMlowEjEQMA4GA1UEAwwHVGVzdCBDQTBZMBMGByqGSM49AgEGCCqGSM49AwEH"
            + "A0IABM5RMtc4y0lafzyfy90tOUm/kEBj3E+0iC8zOhe7LkdZWh965EbfBGjOClDl"
            + "9WdZjSyXfY5pgQzHiW9RLZdyanqjUzBRMB0GA1UdDgQWBBTDZiSbMRVBkQ8R0Dd2"
            + "s3DmUefQBjAfBgNVHSMEGDAWgBTDZiSbMRVBkQ8R0Dd2s3DmUefQBjAPBgNVHRMB"
            + "Af8EBTADAQH/MAoGCCqGSM49BAMCA0cAMEQCIGFTYCzmagYw1DyMVr7lRaNizTRo"
            + "T4khFKXQPMdJhPngAiB7b4bcXnTfGjX2bqXu12N/KLKmIX7+4JBTt2pZQgc93A==";
    /** Issued by CA. */
    private static final String LEAF = "MIIBHDCBxAIURFrVHuPPIVb+lxLHTNWNUQKamw8wCgYIKoZIzj0EAwIwEjEQMA4G"
            + "A1UEAwwHVGVzdCBDQTAgFw0yNjEyMTIyMDU4MzJaGA8yMTI2MTExODIwNTgzMlow"
            + "DzENMAsGA1UEAwwEbGVhZjBZMBMGByqGSM49AgEGCCqGSM49AwEHA0IABJQZrZLv"
            + "8KaJXCg6VKGv5zjvDH1gDy/1Y3M793Bh4ltINbt9YYNU4Ua7n3d8PBrozTqJ+ObG"
            + "KYYzxsjmZu3UybQwCgYIKoZIzj0EAwIDRwAwRAIgSyAs0G7tITkueZlfEStvQj3R"
            + "34eTPtNUKcl3Oc6l9U4CIDRvGyM0QnR9cDFoszvzpTmNxQMmOryNofSxDEBzmZyr";

    /**
     * Wraps the base64 body in PEM markers so CertificateFactory can parse it.
     */
    private static X509Certificate certificate(String base64) throws Exception {
        String pem = "-----BEGIN CERTIFICATE-----\n" + base64 + "\n-----END CERTIFICATE-----\n";
        return (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(pem.getBytes(StandardCharsets.US_ASCII)));
    }

    @Test
    public void trustIndexFindsTheIssuerWhoseKeySigned() throws Exception {
        X509Certificate ca = certificate(CA);
        X509Certificate otherCa = certificate(OTHER_CA);
        X509Certificate leaf = certificate(LEAF);
        // Both CAs carry the leaf's issuer name; only the one whose key verifies is found.
        assertSame(ca, new IssuerCertIndex(otherCa, ca).findIssuer(leaf));
        // A CA with the matching name but a key that does not verify the leaf yields null.
        assertNull(new IssuerCertIndex(otherCa).findIssuer(leaf));
        // A self-signed CA is found as its own issuer.
        assertSame(ca, new IssuerCertIndex(ca).findIssuer(ca));
        // Two indexes built from the same certificates in the same order are equal.
        assertEquals(new IssuerCertIndex(ca, otherCa), new IssuerCertIndex(ca, otherCa));
    }

    @Test
    public void versionsCompareByPackedValue() {
        Version version = new Version();
        // A new Version matches CURRENT by comparison, equals and hashCode alike.
        assertEquals(0, Version.CURRENT.compareTo(version));
        assertEquals(Version.CURRENT, version);
        assertEquals(Version.CURRENT.hashCode(), version.hashCode());
        assertEquals("2.2.0", version.toString());
        // A String with the same text is not equal, so equality needs a Version.
        assertNotEquals(Version.CURRENT, "2.2.0");
    }

    @Test
    public void lazyValueIsComputedOnceAndRetriedAfterFailure() {
        AtomicInteger calls = new AtomicInteger();
        SynchronizedLazyImpl lazy = new SynchronizedLazyImpl(() -> {
            // Fails only the first time, so a retry after a failed computation can be observed.
            if (calls.incrementAndGet() == 1) {
                throw new IllegalStateException("first try fails");
            }
            return "value";
        });
        assertFalse(lazy.isInitialized());
        assertEquals("Lazy value not initialized yet.", lazy.toString());
        // The failed call leaves nothing cached, and isInitialized stays false.
        assertThrows(IllegalStateException.class, lazy::getValue);
        assertFalse(lazy.isInitialized());
        assertEquals("value", lazy.getValue());
        assertEquals("value", lazy.getValue());
        assertTrue(lazy.isInitialized());
        // Two calls in total show the third getValue came from the cache.
        assertEquals(2, calls.get());
    }
}
