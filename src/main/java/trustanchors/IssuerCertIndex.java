/*
 * Index of CA certificates used to find the certificate that issued a given one. The constructor
 * groups certificates by subject name, in insertion order. findIssuer looks up the group under the
 * certificate's issuer name and returns the first member whose public key verifies the
 * certificate's signature, or null if none does.
 */
package trustanchors;

import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

import app.checks.Checks;

public final class IssuerCertIndex implements CertificateIndex {
    /**
     * Keys are subject names; each set holds the CA certificates that share that name, and the set
     * drops duplicates.
     */
    public final LinkedHashMap<X500Principal, Set<X509Certificate>> certsByIssuer = new LinkedHashMap<>();

    public IssuerCertIndex(X509Certificate... caCerts) {
        Checks.requireParam(caCerts, "caCerts");
        for (X509Certificate caCert : caCerts) {
            X500Principal subject = caCert.getSubjectX500Principal();
            Set<X509Certificate> set = this.certsByIssuer.get(subject);
            if (set == null) {
                set = new LinkedHashSet<>();
                this.certsByIssuer.put(subject, set);
            }
            set.add(caCert);
        }
    }

    @Override // trustanchors.CertificateIndex
    public final X509Certificate findIssuer(X509Certificate certificate) {
        // Matching the name only narrows the candidates; the signature check below decides which
        // one is the issuer.
        Set<X509Certificate> set = this.certsByIssuer.get(certificate.getIssuerX500Principal());
        if (set == null) {
            return null;
        }
        for (X509Certificate candidate : set) {
            try {
                // A verify that throws means this candidate did not sign the certificate, so the
                // loop moves on to the next one.
                certificate.verify(candidate.getPublicKey());
                return candidate;
            } catch (Exception e) {
            }
        }
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality, like hashCode, depends only on the contents of the map.
        return obj == this || ((obj instanceof IssuerCertIndex) && Checks.areEqual(((IssuerCertIndex) obj).certsByIssuer, this.certsByIssuer));
    }

    @Override
    public final int hashCode() {
        return this.certsByIssuer.hashCode();
    }
}
