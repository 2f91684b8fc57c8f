// Stand-in for a library's reference holder (what a kind-4 billing.MiscHelper is made with); no
// code here makes one.
package common;

public class Reference {
}
