/*
 * Lists the certificate kinds, each pairing a display label (type) with a lowercase snake-case key
 * (key).
 */
package com.lanrevik.deporganization.config;

public enum CertificateType {
    IDCARD("身份证", "id_card"),
    IDCARDREVERSE("身份证反面", "id_card_reverse"),
    BLUE("蓝底照片", "blue_background"),
    EDUCATION("学历证书", "education_background"),
    LIVE("居住证/社保卡/工作证明", "work_background"),
    SKILL("技能证书", "skills");

    /**
     * Holds the display label. getType returns it, while getKey returns the key.
     */
    private String type;
    private String key;
    CertificateType(String type, String key) {
        this.type = type;
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public String getType() {
        return type;
    }
}
