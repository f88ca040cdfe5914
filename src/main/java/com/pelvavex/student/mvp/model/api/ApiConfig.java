/*
 * Holds the server base URLs as static state and picks one from the current ApiRole. Static
 * initializers run top to bottom, so role is already set when the singleton's constructor calls
 * applyRole. Later, setRole overwrites role and recomputes baseUrl and debugUrl together.
 */
package com.pelvavex.student.mvp.model.api;

public class ApiConfig {

    public final static String LOGIN_DOMAIN_KEY = "login_domain";
    public static final String defaultCode = "0";
    public static final String SERVICE_AGREEMENT_URL = "http://question-bucket.example/serviceAgreement.html?title=学员服务";//服务协议

    private static String devUrl = "http://203.0.113.10:9000/";

    private static String testUrl = "http://192.168.65.250:9000/"; // 测试


    private static String officialUrl = "http://student-portal.example/"; // 正式

    private static String defaultUrl = "http://student-portal.example/";   // 自测url

    public static String baseUrl = officialUrl;

    private static ApiRole role = ApiRole.OFFICIAL;
    /**
     * Computed here once, then again in every applyRole call; DEV is the only role whose debugUrl
     * differs from baseUrl.
     */
    public static String debugUrl = (role == ApiRole.DEV ? testUrl : baseUrl);

    private ApiConfig() {
        applyRole();
    }

    /**
     * Must stay below the role field, because switching on a null enum throws
     * NullPointerException.
     */
    private static final ApiConfig instance = new ApiConfig();

    public static void setRole(ApiRole role) {
        ApiConfig.role = role;
        applyRole();
    }

    private static void applyRole() {

        switch (role) {
            case OFFICIAL:
                baseUrl = officialUrl;
                break;
            case DEV:
                baseUrl = devUrl;
                break;
            case TEST:
                baseUrl = testUrl;
                break;
            case MOCK:
                baseUrl = officialUrl;
                break;
            default:
                break;
        }

        debugUrl = (role == ApiRole.DEV ? testUrl : baseUrl);

    }

    public static ApiConfig getInstance() {
        return instance;
    }
}
