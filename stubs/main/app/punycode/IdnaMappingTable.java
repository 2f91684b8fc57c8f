// Stand-in for OkHttp 5's IDNA mapping table, which the punycode copy keeps a shared instance of
// (the served OkHttp 4.12 has no such table). It holds no mapping data: no code here looks a code
// point up in it.
package app.punycode;

public final class IdnaMappingTable {
}
