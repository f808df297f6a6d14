// Stand-in for the app's backend (used by the tests and the start command), not the product's server.
package server;

/** A customer as the backend stand-in keeps it, with the fields its replies carry. */
public class Customer {
    public String cust_no;
    public String phone;
    public String password;
    public String realname;
    public String idcardno;
    /** The invite code sent at registration. */
    public String invite_code;
    public String auth_state = "F";
    public String face_state = "F";
    public String checkstatus = "F";
    /** Push token from SaveDeviceToken. */
    public String device_token;
    /** What AuthRealName and FaceAuth keep. */
    public String nation;
    public byte[] idcard_front, idcard_back, face_image;
    /** The last location of SaveGPSInfo. */
    public com.google.gson.JsonObject gps;
    /** Debit cards and the escrow account (Cards). */
    public final java.util.List<Cards.Card> cards = new java.util.ArrayList<>();
    public Cards.Escrow escrow;
    /** Payments (UserCenter). */
    public final java.util.List<UserCenter.Payment> payments = new java.util.ArrayList<>();
}
