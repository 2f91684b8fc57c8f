package model;

/**
 * The device's public IP address and the organisation (ISP) that owns it, as the ISP lookup finds
 * them; cached per IP by the database. Also named NetworkSnapshot, ServerInfo and ConnectionDetails.
 */
public class IspInfo {
    public String ipAddress;
    /**
     * The organisation name the lookup returned for ipAddress.
     */
    public String ispName;
}
