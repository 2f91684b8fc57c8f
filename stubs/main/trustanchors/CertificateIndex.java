// Stand-in for OkHttp's trust-root index interface as the copied IssuerCertIndex implements it:
// finds the CA certificate that issued and signed a certificate, or null.
package trustanchors;

import java.security.cert.X509Certificate;

public interface CertificateIndex {
    X509Certificate findIssuer(X509Certificate certificate);
}
