// Stands in for ML Kit's numbered internal log messages (and DetectionType) with their encoders, which
// EncoderRegistry registers. The tree names them only; no fields of theirs are known, so each message is a
// plain type and its encoder writes no field.
package unnamed;

import java.io.IOException;

abstract class EmptyMessageEncoder implements ObjectEncoder {
    /**
     * This encode ignores the context as well as the value, so nothing is added to it; Firebase's
     * generated encoders instead add each field to the ObjectEncoderContext with
     * add(FieldDescriptor, value).
     */
    @Override
    public final void encode(Object value, Object context) throws IOException {
    }
}

final class EncodedMessage001 {
}

final class EncodedMessage001Encoder extends EmptyMessageEncoder {
    static final EncodedMessage001Encoder INSTANCE = new EncodedMessage001Encoder();
}

final class EncodedMessage002 {
}

final class EncodedMessage002Encoder extends EmptyMessageEncoder {
    static final EncodedMessage002Encoder INSTANCE = new EncodedMessage002Encoder();
}

final class EncodedMessage003 {
}

final class EncodedMessage003Encoder extends EmptyMessageEncoder {
    static final EncodedMessage003Encoder INSTANCE = new EncodedMessage003Encoder();
}

final class EncodedMessage004 {
}

final class EncodedMessage004Encoder extends EmptyMessageEncoder {
    static final EncodedMessage004Encoder INSTANCE = new EncodedMessage004Encoder();
}

final class EncodedMessage005 {
}

final class EncodedMessage005Encoder extends EmptyMessageEncoder {
    static final EncodedMessage005Encoder INSTANCE = new EncodedMessage005Encoder();
}

final class EncodedMessage006 {
}

final class EncodedMessage006Encoder extends EmptyMessageEncoder {
    static final EncodedMessage006Encoder INSTANCE = new EncodedMessage006Encoder();
}

final class EncodedMessage007 {
}

final class EncodedMessage007Encoder extends EmptyMessageEncoder {
    static final EncodedMessage007Encoder INSTANCE = new EncodedMessage007Encoder();
}

final class EncodedMessage008 {
}

final class EncodedMessage008Encoder extends EmptyMessageEncoder {
    static final EncodedMessage008Encoder INSTANCE = new EncodedMessage008Encoder();
}

final class EncodedMessage009 {
}

final class EncodedMessage009Encoder extends EmptyMessageEncoder {
    static final EncodedMessage009Encoder INSTANCE = new EncodedMessage009Encoder();
}

final class EncodedMessage010 {
}

final class EncodedMessage010Encoder extends EmptyMessageEncoder {
    static final EncodedMessage010Encoder INSTANCE = new EncodedMessage010Encoder();
}

final class EncodedMessage011 {
}

final class EncodedMessage011Encoder extends EmptyMessageEncoder {
    static final EncodedMessage011Encoder INSTANCE = new EncodedMessage011Encoder();
}

final class EncodedMessage012 {
}

final class EncodedMessage012Encoder extends EmptyMessageEncoder {
    static final EncodedMessage012Encoder INSTANCE = new EncodedMessage012Encoder();
}

final class EncodedMessage013 {
}

final class EncodedMessage013Encoder extends EmptyMessageEncoder {
    static final EncodedMessage013Encoder INSTANCE = new EncodedMessage013Encoder();
}

final class EncodedMessage014 {
}

final class EncodedMessage014Encoder extends EmptyMessageEncoder {
    static final EncodedMessage014Encoder INSTANCE = new EncodedMessage014Encoder();
}

final class EncodedMessage015 {
}

final class EncodedMessage015Encoder extends EmptyMessageEncoder {
    static final EncodedMessage015Encoder INSTANCE = new EncodedMessage015Encoder();
}

final class EncodedMessage016 {
}

final class EncodedMessage016Encoder extends EmptyMessageEncoder {
    static final EncodedMessage016Encoder INSTANCE = new EncodedMessage016Encoder();
}

final class EncodedMessage017 {
}

final class EncodedMessage017Encoder extends EmptyMessageEncoder {
    static final EncodedMessage017Encoder INSTANCE = new EncodedMessage017Encoder();
}

final class EncodedMessage018 {
}

final class EncodedMessage018Encoder extends EmptyMessageEncoder {
    static final EncodedMessage018Encoder INSTANCE = new EncodedMessage018Encoder();
}

final class EncodedMessage020 {
}

final class EncodedMessage020Encoder extends EmptyMessageEncoder {
    static final EncodedMessage020Encoder INSTANCE = new EncodedMessage020Encoder();
}

final class EncodedMessage021 {
}

final class EncodedMessage021Encoder extends EmptyMessageEncoder {
    static final EncodedMessage021Encoder INSTANCE = new EncodedMessage021Encoder();
}

final class EncodedMessage022 {
}

final class EncodedMessage022Encoder extends EmptyMessageEncoder {
    static final EncodedMessage022Encoder INSTANCE = new EncodedMessage022Encoder();
}

final class EncodedMessage023 {
}

final class EncodedMessage023Encoder extends EmptyMessageEncoder {
    static final EncodedMessage023Encoder INSTANCE = new EncodedMessage023Encoder();
}

final class EncodedMessage024 {
}

final class EncodedMessage024Encoder extends EmptyMessageEncoder {
    static final EncodedMessage024Encoder INSTANCE = new EncodedMessage024Encoder();
}

final class EncodedMessage025 {
}

final class EncodedMessage025Encoder extends EmptyMessageEncoder {
    static final EncodedMessage025Encoder INSTANCE = new EncodedMessage025Encoder();
}

final class EncodedMessage026 {
}

final class EncodedMessage026Encoder extends EmptyMessageEncoder {
    static final EncodedMessage026Encoder INSTANCE = new EncodedMessage026Encoder();
}

final class EncodedMessage027 {
}

final class EncodedMessage027Encoder extends EmptyMessageEncoder {
    static final EncodedMessage027Encoder INSTANCE = new EncodedMessage027Encoder();
}

final class EncodedMessage028 {
}

final class EncodedMessage028Encoder extends EmptyMessageEncoder {
    static final EncodedMessage028Encoder INSTANCE = new EncodedMessage028Encoder();
}

final class EncodedMessage029 {
}

final class EncodedMessage029Encoder extends EmptyMessageEncoder {
    static final EncodedMessage029Encoder INSTANCE = new EncodedMessage029Encoder();
}

final class EncodedMessage030 {
}

final class EncodedMessage030Encoder extends EmptyMessageEncoder {
    static final EncodedMessage030Encoder INSTANCE = new EncodedMessage030Encoder();
}

final class EncodedMessage031 {
}

final class EncodedMessage031Encoder extends EmptyMessageEncoder {
    static final EncodedMessage031Encoder INSTANCE = new EncodedMessage031Encoder();
}

final class EncodedMessage033 {
}

final class EncodedMessage033Encoder extends EmptyMessageEncoder {
    static final EncodedMessage033Encoder INSTANCE = new EncodedMessage033Encoder();
}

final class EncodedMessage034 {
}

final class EncodedMessage034Encoder extends EmptyMessageEncoder {
    static final EncodedMessage034Encoder INSTANCE = new EncodedMessage034Encoder();
}

final class EncodedMessage035 {
}

final class EncodedMessage035Encoder extends EmptyMessageEncoder {
    static final EncodedMessage035Encoder INSTANCE = new EncodedMessage035Encoder();
}

final class EncodedMessage037 {
}

final class EncodedMessage037Encoder extends EmptyMessageEncoder {
    static final EncodedMessage037Encoder INSTANCE = new EncodedMessage037Encoder();
}

final class EncodedMessage038 {
}

final class EncodedMessage038Encoder extends EmptyMessageEncoder {
    static final EncodedMessage038Encoder INSTANCE = new EncodedMessage038Encoder();
}

final class EncodedMessage039 {
}

final class EncodedMessage039Encoder extends EmptyMessageEncoder {
    static final EncodedMessage039Encoder INSTANCE = new EncodedMessage039Encoder();
}

final class EncodedMessage040 {
}

final class EncodedMessage040Encoder extends EmptyMessageEncoder {
    static final EncodedMessage040Encoder INSTANCE = new EncodedMessage040Encoder();
}

final class EncodedMessage041 {
}

final class EncodedMessage041Encoder extends EmptyMessageEncoder {
    static final EncodedMessage041Encoder INSTANCE = new EncodedMessage041Encoder();
}

final class EncodedMessage042 {
}

final class EncodedMessage042Encoder extends EmptyMessageEncoder {
    static final EncodedMessage042Encoder INSTANCE = new EncodedMessage042Encoder();
}

final class EncodedMessage043 {
}

final class EncodedMessage043Encoder extends EmptyMessageEncoder {
    static final EncodedMessage043Encoder INSTANCE = new EncodedMessage043Encoder();
}

final class EncodedMessage044 {
}

final class EncodedMessage044Encoder extends EmptyMessageEncoder {
    static final EncodedMessage044Encoder INSTANCE = new EncodedMessage044Encoder();
}

final class EncodedMessage045 {
}

final class EncodedMessage045Encoder extends EmptyMessageEncoder {
    static final EncodedMessage045Encoder INSTANCE = new EncodedMessage045Encoder();
}

final class EncodedMessage046 {
}

final class EncodedMessage046Encoder extends EmptyMessageEncoder {
    static final EncodedMessage046Encoder INSTANCE = new EncodedMessage046Encoder();
}

final class EncodedMessage047 {
}

final class EncodedMessage047Encoder extends EmptyMessageEncoder {
    static final EncodedMessage047Encoder INSTANCE = new EncodedMessage047Encoder();
}

final class EncodedMessage048 {
}

final class EncodedMessage048Encoder extends EmptyMessageEncoder {
    static final EncodedMessage048Encoder INSTANCE = new EncodedMessage048Encoder();
}

final class EncodedMessage049 {
}

final class EncodedMessage049Encoder extends EmptyMessageEncoder {
    static final EncodedMessage049Encoder INSTANCE = new EncodedMessage049Encoder();
}

final class EncodedMessage050 {
}

final class EncodedMessage050Encoder extends EmptyMessageEncoder {
    static final EncodedMessage050Encoder INSTANCE = new EncodedMessage050Encoder();
}

final class EncodedMessage051 {
}

final class EncodedMessage051Encoder extends EmptyMessageEncoder {
    static final EncodedMessage051Encoder INSTANCE = new EncodedMessage051Encoder();
}

final class EncodedMessage052 {
}

final class EncodedMessage052Encoder extends EmptyMessageEncoder {
    static final EncodedMessage052Encoder INSTANCE = new EncodedMessage052Encoder();
}

final class EncodedMessage053 {
}

final class EncodedMessage053Encoder extends EmptyMessageEncoder {
    static final EncodedMessage053Encoder INSTANCE = new EncodedMessage053Encoder();
}

final class EncodedMessage054 {
}

final class EncodedMessage054Encoder extends EmptyMessageEncoder {
    static final EncodedMessage054Encoder INSTANCE = new EncodedMessage054Encoder();
}

final class EncodedMessage055 {
}

final class EncodedMessage055Encoder extends EmptyMessageEncoder {
    static final EncodedMessage055Encoder INSTANCE = new EncodedMessage055Encoder();
}

final class EncodedMessage056 {
}

final class EncodedMessage056Encoder extends EmptyMessageEncoder {
    static final EncodedMessage056Encoder INSTANCE = new EncodedMessage056Encoder();
}

final class EncodedMessage057 {
}

final class EncodedMessage057Encoder extends EmptyMessageEncoder {
    static final EncodedMessage057Encoder INSTANCE = new EncodedMessage057Encoder();
}

final class EncodedMessage058 {
}

final class EncodedMessage058Encoder extends EmptyMessageEncoder {
    static final EncodedMessage058Encoder INSTANCE = new EncodedMessage058Encoder();
}

final class EncodedMessage059 {
}

final class EncodedMessage059Encoder extends EmptyMessageEncoder {
    static final EncodedMessage059Encoder INSTANCE = new EncodedMessage059Encoder();
}

final class EncodedMessage060 {
}

final class EncodedMessage060Encoder extends EmptyMessageEncoder {
    static final EncodedMessage060Encoder INSTANCE = new EncodedMessage060Encoder();
}

final class EncodedMessage061 {
}

final class EncodedMessage061Encoder extends EmptyMessageEncoder {
    static final EncodedMessage061Encoder INSTANCE = new EncodedMessage061Encoder();
}

final class EncodedMessage062 {
}

final class EncodedMessage062Encoder extends EmptyMessageEncoder {
    static final EncodedMessage062Encoder INSTANCE = new EncodedMessage062Encoder();
}

final class EncodedMessage063 {
}

final class EncodedMessage063Encoder extends EmptyMessageEncoder {
    static final EncodedMessage063Encoder INSTANCE = new EncodedMessage063Encoder();
}

final class EncodedMessage064 {
}

final class EncodedMessage064Encoder extends EmptyMessageEncoder {
    static final EncodedMessage064Encoder INSTANCE = new EncodedMessage064Encoder();
}

final class EncodedMessage065 {
}

final class EncodedMessage065Encoder extends EmptyMessageEncoder {
    static final EncodedMessage065Encoder INSTANCE = new EncodedMessage065Encoder();
}

final class EncodedMessage067 {
}

final class EncodedMessage067Encoder extends EmptyMessageEncoder {
    static final EncodedMessage067Encoder INSTANCE = new EncodedMessage067Encoder();
}

final class EncodedMessage068 {
}

final class EncodedMessage068Encoder extends EmptyMessageEncoder {
    static final EncodedMessage068Encoder INSTANCE = new EncodedMessage068Encoder();
}

final class EncodedMessage069 {
}

final class EncodedMessage069Encoder extends EmptyMessageEncoder {
    static final EncodedMessage069Encoder INSTANCE = new EncodedMessage069Encoder();
}

final class EncodedMessage070 {
}

final class EncodedMessage070Encoder extends EmptyMessageEncoder {
    static final EncodedMessage070Encoder INSTANCE = new EncodedMessage070Encoder();
}

final class EncodedMessage071 {
}

final class EncodedMessage071Encoder extends EmptyMessageEncoder {
    static final EncodedMessage071Encoder INSTANCE = new EncodedMessage071Encoder();
}

final class EncodedMessage072 {
}

final class EncodedMessage072Encoder extends EmptyMessageEncoder {
    static final EncodedMessage072Encoder INSTANCE = new EncodedMessage072Encoder();
}

final class EncodedMessage073 {
}

final class EncodedMessage073Encoder extends EmptyMessageEncoder {
    static final EncodedMessage073Encoder INSTANCE = new EncodedMessage073Encoder();
}

final class EncodedMessage074 {
}

final class EncodedMessage074Encoder extends EmptyMessageEncoder {
    static final EncodedMessage074Encoder INSTANCE = new EncodedMessage074Encoder();
}

final class EncodedMessage075 {
}

final class EncodedMessage075Encoder extends EmptyMessageEncoder {
    static final EncodedMessage075Encoder INSTANCE = new EncodedMessage075Encoder();
}

final class EncodedMessage076 {
}

final class EncodedMessage076Encoder extends EmptyMessageEncoder {
    static final EncodedMessage076Encoder INSTANCE = new EncodedMessage076Encoder();
}

final class EncodedMessage077 {
}

final class EncodedMessage077Encoder extends EmptyMessageEncoder {
    static final EncodedMessage077Encoder INSTANCE = new EncodedMessage077Encoder();
}

final class EncodedMessage078 {
}

final class EncodedMessage078Encoder extends EmptyMessageEncoder {
    static final EncodedMessage078Encoder INSTANCE = new EncodedMessage078Encoder();
}

final class EncodedMessage079 {
}

final class EncodedMessage079Encoder extends EmptyMessageEncoder {
    static final EncodedMessage079Encoder INSTANCE = new EncodedMessage079Encoder();
}

final class EncodedMessage080 {
}

final class EncodedMessage080Encoder extends EmptyMessageEncoder {
    static final EncodedMessage080Encoder INSTANCE = new EncodedMessage080Encoder();
}

final class EncodedMessage081 {
}

final class EncodedMessage081Encoder extends EmptyMessageEncoder {
    static final EncodedMessage081Encoder INSTANCE = new EncodedMessage081Encoder();
}

final class EncodedMessage082 {
}

final class EncodedMessage082Encoder extends EmptyMessageEncoder {
    static final EncodedMessage082Encoder INSTANCE = new EncodedMessage082Encoder();
}

final class EncodedMessage083 {
}

final class EncodedMessage083Encoder extends EmptyMessageEncoder {
    static final EncodedMessage083Encoder INSTANCE = new EncodedMessage083Encoder();
}

final class EncodedMessage084 {
}

final class EncodedMessage084Encoder extends EmptyMessageEncoder {
    static final EncodedMessage084Encoder INSTANCE = new EncodedMessage084Encoder();
}

final class EncodedMessage085 {
}

final class EncodedMessage085Encoder extends EmptyMessageEncoder {
    static final EncodedMessage085Encoder INSTANCE = new EncodedMessage085Encoder();
}

final class EncodedMessage086 {
}

final class EncodedMessage086Encoder extends EmptyMessageEncoder {
    static final EncodedMessage086Encoder INSTANCE = new EncodedMessage086Encoder();
}

final class EncodedMessage087 {
}

final class EncodedMessage087Encoder extends EmptyMessageEncoder {
    static final EncodedMessage087Encoder INSTANCE = new EncodedMessage087Encoder();
}

final class EncodedMessage088 {
}

final class EncodedMessage088Encoder extends EmptyMessageEncoder {
    static final EncodedMessage088Encoder INSTANCE = new EncodedMessage088Encoder();
}

final class EncodedMessage089 {
}

final class EncodedMessage089Encoder extends EmptyMessageEncoder {
    static final EncodedMessage089Encoder INSTANCE = new EncodedMessage089Encoder();
}

final class EncodedMessage090 {
}

final class EncodedMessage090Encoder extends EmptyMessageEncoder {
    static final EncodedMessage090Encoder INSTANCE = new EncodedMessage090Encoder();
}

final class EncodedMessage091 {
}

final class EncodedMessage091Encoder extends EmptyMessageEncoder {
    static final EncodedMessage091Encoder INSTANCE = new EncodedMessage091Encoder();
}

final class EncodedMessage092 {
}

final class EncodedMessage092Encoder extends EmptyMessageEncoder {
    static final EncodedMessage092Encoder INSTANCE = new EncodedMessage092Encoder();
}

final class EncodedMessage093 {
}

final class EncodedMessage093Encoder extends EmptyMessageEncoder {
    static final EncodedMessage093Encoder INSTANCE = new EncodedMessage093Encoder();
}

final class EncodedMessage094 {
}

final class EncodedMessage094Encoder extends EmptyMessageEncoder {
    static final EncodedMessage094Encoder INSTANCE = new EncodedMessage094Encoder();
}

final class EncodedMessage095 {
}

final class EncodedMessage095Encoder extends EmptyMessageEncoder {
    static final EncodedMessage095Encoder INSTANCE = new EncodedMessage095Encoder();
}

final class EncodedMessage096 {
}

final class EncodedMessage096Encoder extends EmptyMessageEncoder {
    static final EncodedMessage096Encoder INSTANCE = new EncodedMessage096Encoder();
}

final class EncodedMessage097 {
}

final class EncodedMessage097Encoder extends EmptyMessageEncoder {
    static final EncodedMessage097Encoder INSTANCE = new EncodedMessage097Encoder();
}

final class EncodedMessage098 {
}

final class EncodedMessage098Encoder extends EmptyMessageEncoder {
    static final EncodedMessage098Encoder INSTANCE = new EncodedMessage098Encoder();
}

final class EncodedMessage099 {
}

final class EncodedMessage099Encoder extends EmptyMessageEncoder {
    static final EncodedMessage099Encoder INSTANCE = new EncodedMessage099Encoder();
}

final class EncodedMessage100 {
}

final class EncodedMessage100Encoder extends EmptyMessageEncoder {
    static final EncodedMessage100Encoder INSTANCE = new EncodedMessage100Encoder();
}

final class EncodedMessage101 {
}

final class EncodedMessage101Encoder extends EmptyMessageEncoder {
    static final EncodedMessage101Encoder INSTANCE = new EncodedMessage101Encoder();
}

final class EncodedMessage102 {
}

final class EncodedMessage102Encoder extends EmptyMessageEncoder {
    static final EncodedMessage102Encoder INSTANCE = new EncodedMessage102Encoder();
}

final class EncodedMessage103 {
}

final class EncodedMessage103Encoder extends EmptyMessageEncoder {
    static final EncodedMessage103Encoder INSTANCE = new EncodedMessage103Encoder();
}

final class EncodedMessage104 {
}

final class EncodedMessage104Encoder extends EmptyMessageEncoder {
    static final EncodedMessage104Encoder INSTANCE = new EncodedMessage104Encoder();
}

final class EncodedMessage105 {
}

final class EncodedMessage105Encoder extends EmptyMessageEncoder {
    static final EncodedMessage105Encoder INSTANCE = new EncodedMessage105Encoder();
}

final class EncodedMessage106 {
}

final class EncodedMessage106Encoder extends EmptyMessageEncoder {
    static final EncodedMessage106Encoder INSTANCE = new EncodedMessage106Encoder();
}

final class EncodedMessage108 {
}

final class EncodedMessage108Encoder extends EmptyMessageEncoder {
    static final EncodedMessage108Encoder INSTANCE = new EncodedMessage108Encoder();
}

final class EncodedMessage110 {
}

final class EncodedMessage110Encoder extends EmptyMessageEncoder {
    static final EncodedMessage110Encoder INSTANCE = new EncodedMessage110Encoder();
}

final class EncodedMessage111 {
}

final class EncodedMessage111Encoder extends EmptyMessageEncoder {
    static final EncodedMessage111Encoder INSTANCE = new EncodedMessage111Encoder();
}

final class EncodedMessage112 {
}

final class EncodedMessage112Encoder extends EmptyMessageEncoder {
    static final EncodedMessage112Encoder INSTANCE = new EncodedMessage112Encoder();
}

final class EncodedMessage113 {
}

final class EncodedMessage113Encoder extends EmptyMessageEncoder {
    static final EncodedMessage113Encoder INSTANCE = new EncodedMessage113Encoder();
}

final class EncodedMessage114 {
}

final class EncodedMessage114Encoder extends EmptyMessageEncoder {
    static final EncodedMessage114Encoder INSTANCE = new EncodedMessage114Encoder();
}

final class EncodedMessage115 {
}

final class EncodedMessage115Encoder extends EmptyMessageEncoder {
    static final EncodedMessage115Encoder INSTANCE = new EncodedMessage115Encoder();
}

final class EncodedMessage116 {
}

final class EncodedMessage116Encoder extends EmptyMessageEncoder {
    static final EncodedMessage116Encoder INSTANCE = new EncodedMessage116Encoder();
}

final class EncodedMessage117 {
}

final class EncodedMessage117Encoder extends EmptyMessageEncoder {
    static final EncodedMessage117Encoder INSTANCE = new EncodedMessage117Encoder();
}

final class EncodedMessage118 {
}

final class EncodedMessage118Encoder extends EmptyMessageEncoder {
    static final EncodedMessage118Encoder INSTANCE = new EncodedMessage118Encoder();
}

final class EncodedMessage119 {
}

final class EncodedMessage119Encoder extends EmptyMessageEncoder {
    static final EncodedMessage119Encoder INSTANCE = new EncodedMessage119Encoder();
}

final class EncodedMessage120 {
}

final class EncodedMessage120Encoder extends EmptyMessageEncoder {
    static final EncodedMessage120Encoder INSTANCE = new EncodedMessage120Encoder();
}

final class EncodedMessage121 {
}

final class EncodedMessage121Encoder extends EmptyMessageEncoder {
    static final EncodedMessage121Encoder INSTANCE = new EncodedMessage121Encoder();
}

final class EncodedMessage122 {
}

final class EncodedMessage122Encoder extends EmptyMessageEncoder {
    static final EncodedMessage122Encoder INSTANCE = new EncodedMessage122Encoder();
}

final class EncodedMessage123 {
}

final class EncodedMessage123Encoder extends EmptyMessageEncoder {
    static final EncodedMessage123Encoder INSTANCE = new EncodedMessage123Encoder();
}

final class EncodedMessage124 {
}

final class EncodedMessage124Encoder extends EmptyMessageEncoder {
    static final EncodedMessage124Encoder INSTANCE = new EncodedMessage124Encoder();
}

final class EncodedMessage127 {
}

final class EncodedMessage127Encoder extends EmptyMessageEncoder {
    static final EncodedMessage127Encoder INSTANCE = new EncodedMessage127Encoder();
}

final class EncodedMessage129 {
}

final class EncodedMessage129Encoder extends EmptyMessageEncoder {
    static final EncodedMessage129Encoder INSTANCE = new EncodedMessage129Encoder();
}

final class EncodedMessage130 {
}

final class EncodedMessage130Encoder extends EmptyMessageEncoder {
    static final EncodedMessage130Encoder INSTANCE = new EncodedMessage130Encoder();
}

final class EncodedMessage131 {
}

final class EncodedMessage131Encoder extends EmptyMessageEncoder {
    static final EncodedMessage131Encoder INSTANCE = new EncodedMessage131Encoder();
}

final class EncodedMessage132 {
}

final class EncodedMessage132Encoder extends EmptyMessageEncoder {
    static final EncodedMessage132Encoder INSTANCE = new EncodedMessage132Encoder();
}

final class EncodedMessage134 {
}

final class EncodedMessage134Encoder extends EmptyMessageEncoder {
    static final EncodedMessage134Encoder INSTANCE = new EncodedMessage134Encoder();
}

final class EncodedMessage135 {
}

final class EncodedMessage135Encoder extends EmptyMessageEncoder {
    static final EncodedMessage135Encoder INSTANCE = new EncodedMessage135Encoder();
}

final class EncodedMessage136 {
}

final class EncodedMessage136Encoder extends EmptyMessageEncoder {
    static final EncodedMessage136Encoder INSTANCE = new EncodedMessage136Encoder();
}

final class EncodedMessage137 {
}

final class EncodedMessage137Encoder extends EmptyMessageEncoder {
    static final EncodedMessage137Encoder INSTANCE = new EncodedMessage137Encoder();
}

final class EncodedMessage138 {
}

final class EncodedMessage138Encoder extends EmptyMessageEncoder {
    static final EncodedMessage138Encoder INSTANCE = new EncodedMessage138Encoder();
}

final class EncodedMessage139 {
}

final class EncodedMessage139Encoder extends EmptyMessageEncoder {
    static final EncodedMessage139Encoder INSTANCE = new EncodedMessage139Encoder();
}

final class EncodedMessage140 {
}

final class EncodedMessage140Encoder extends EmptyMessageEncoder {
    static final EncodedMessage140Encoder INSTANCE = new EncodedMessage140Encoder();
}

final class EncodedMessage141 {
}

final class EncodedMessage141Encoder extends EmptyMessageEncoder {
    static final EncodedMessage141Encoder INSTANCE = new EncodedMessage141Encoder();
}

final class EncodedMessage142 {
}

final class EncodedMessage142Encoder extends EmptyMessageEncoder {
    static final EncodedMessage142Encoder INSTANCE = new EncodedMessage142Encoder();
}

final class EncodedMessage143 {
}

final class EncodedMessage143Encoder extends EmptyMessageEncoder {
    static final EncodedMessage143Encoder INSTANCE = new EncodedMessage143Encoder();
}

final class EncodedMessage144 {
}

final class EncodedMessage144Encoder extends EmptyMessageEncoder {
    static final EncodedMessage144Encoder INSTANCE = new EncodedMessage144Encoder();
}

final class EncodedMessage145 {
}

final class EncodedMessage145Encoder extends EmptyMessageEncoder {
    static final EncodedMessage145Encoder INSTANCE = new EncodedMessage145Encoder();
}

final class EncodedMessage146 {
}

final class EncodedMessage146Encoder extends EmptyMessageEncoder {
    static final EncodedMessage146Encoder INSTANCE = new EncodedMessage146Encoder();
}

final class EncodedMessage147 {
}

final class EncodedMessage147Encoder extends EmptyMessageEncoder {
    static final EncodedMessage147Encoder INSTANCE = new EncodedMessage147Encoder();
}

final class EncodedMessage148 {
}

final class EncodedMessage148Encoder extends EmptyMessageEncoder {
    static final EncodedMessage148Encoder INSTANCE = new EncodedMessage148Encoder();
}

final class EncodedMessage149 {
}

final class EncodedMessage149Encoder extends EmptyMessageEncoder {
    static final EncodedMessage149Encoder INSTANCE = new EncodedMessage149Encoder();
}

final class EncodedMessage150 {
}

final class EncodedMessage150Encoder extends EmptyMessageEncoder {
    static final EncodedMessage150Encoder INSTANCE = new EncodedMessage150Encoder();
}

final class EncodedMessage151 {
}

final class EncodedMessage151Encoder extends EmptyMessageEncoder {
    static final EncodedMessage151Encoder INSTANCE = new EncodedMessage151Encoder();
}

final class EncodedMessage152 {
}

final class EncodedMessage152Encoder extends EmptyMessageEncoder {
    static final EncodedMessage152Encoder INSTANCE = new EncodedMessage152Encoder();
}

final class EncodedMessage153 {
}

final class EncodedMessage153Encoder extends EmptyMessageEncoder {
    static final EncodedMessage153Encoder INSTANCE = new EncodedMessage153Encoder();
}

final class EncodedMessage154 {
}

final class EncodedMessage154Encoder extends EmptyMessageEncoder {
    static final EncodedMessage154Encoder INSTANCE = new EncodedMessage154Encoder();
}

final class EncodedMessage155 {
}

final class EncodedMessage155Encoder extends EmptyMessageEncoder {
    static final EncodedMessage155Encoder INSTANCE = new EncodedMessage155Encoder();
}

final class EncodedMessage156 {
}

final class EncodedMessage156Encoder extends EmptyMessageEncoder {
    static final EncodedMessage156Encoder INSTANCE = new EncodedMessage156Encoder();
}

final class EncodedMessage157 {
}

final class EncodedMessage157Encoder extends EmptyMessageEncoder {
    static final EncodedMessage157Encoder INSTANCE = new EncodedMessage157Encoder();
}

final class EncodedMessage158 {
}

final class EncodedMessage158Encoder extends EmptyMessageEncoder {
    static final EncodedMessage158Encoder INSTANCE = new EncodedMessage158Encoder();
}

final class EncodedMessage159 {
}

final class EncodedMessage159Encoder extends EmptyMessageEncoder {
    static final EncodedMessage159Encoder INSTANCE = new EncodedMessage159Encoder();
}

final class EncodedMessage161 {
}

final class EncodedMessage161Encoder extends EmptyMessageEncoder {
    static final EncodedMessage161Encoder INSTANCE = new EncodedMessage161Encoder();
}

final class EncodedMessage162 {
}

final class EncodedMessage162Encoder extends EmptyMessageEncoder {
    static final EncodedMessage162Encoder INSTANCE = new EncodedMessage162Encoder();
}

final class EncodedMessage163 {
}

final class EncodedMessage163Encoder extends EmptyMessageEncoder {
    static final EncodedMessage163Encoder INSTANCE = new EncodedMessage163Encoder();
}

final class EncodedMessage165 {
}

final class EncodedMessage165Encoder extends EmptyMessageEncoder {
    static final EncodedMessage165Encoder INSTANCE = new EncodedMessage165Encoder();
}

final class EncodedMessage166 {
}

final class EncodedMessage166Encoder extends EmptyMessageEncoder {
    static final EncodedMessage166Encoder INSTANCE = new EncodedMessage166Encoder();
}

final class EncodedMessage167 {
}

final class EncodedMessage167Encoder extends EmptyMessageEncoder {
    static final EncodedMessage167Encoder INSTANCE = new EncodedMessage167Encoder();
}

final class EncodedMessage168 {
}

final class EncodedMessage168Encoder extends EmptyMessageEncoder {
    static final EncodedMessage168Encoder INSTANCE = new EncodedMessage168Encoder();
}

final class EncodedMessage169 {
}

final class EncodedMessage169Encoder extends EmptyMessageEncoder {
    static final EncodedMessage169Encoder INSTANCE = new EncodedMessage169Encoder();
}

final class EncodedMessage170 {
}

final class EncodedMessage170Encoder extends EmptyMessageEncoder {
    static final EncodedMessage170Encoder INSTANCE = new EncodedMessage170Encoder();
}

final class EncodedMessage171 {
}

final class EncodedMessage171Encoder extends EmptyMessageEncoder {
    static final EncodedMessage171Encoder INSTANCE = new EncodedMessage171Encoder();
}

final class EncodedMessage172 {
}

final class EncodedMessage172Encoder extends EmptyMessageEncoder {
    static final EncodedMessage172Encoder INSTANCE = new EncodedMessage172Encoder();
}

final class EncodedMessage173 {
}

final class EncodedMessage173Encoder extends EmptyMessageEncoder {
    static final EncodedMessage173Encoder INSTANCE = new EncodedMessage173Encoder();
}

final class EncodedMessage175 {
}

final class EncodedMessage175Encoder extends EmptyMessageEncoder {
    static final EncodedMessage175Encoder INSTANCE = new EncodedMessage175Encoder();
}

final class EncodedMessage176 {
}

final class EncodedMessage176Encoder extends EmptyMessageEncoder {
    static final EncodedMessage176Encoder INSTANCE = new EncodedMessage176Encoder();
}

final class EncodedMessage177 {
}

final class EncodedMessage177Encoder extends EmptyMessageEncoder {
    static final EncodedMessage177Encoder INSTANCE = new EncodedMessage177Encoder();
}

final class EncodedMessage178 {
}

final class EncodedMessage178Encoder extends EmptyMessageEncoder {
    static final EncodedMessage178Encoder INSTANCE = new EncodedMessage178Encoder();
}

final class EncodedMessage179 {
}

final class EncodedMessage179Encoder extends EmptyMessageEncoder {
    static final EncodedMessage179Encoder INSTANCE = new EncodedMessage179Encoder();
}

final class EncodedMessage181 {
}

final class EncodedMessage181Encoder extends EmptyMessageEncoder {
    static final EncodedMessage181Encoder INSTANCE = new EncodedMessage181Encoder();
}

final class EncodedMessage182 {
}

final class EncodedMessage182Encoder extends EmptyMessageEncoder {
    static final EncodedMessage182Encoder INSTANCE = new EncodedMessage182Encoder();
}

final class EncodedMessage183 {
}

final class EncodedMessage183Encoder extends EmptyMessageEncoder {
    static final EncodedMessage183Encoder INSTANCE = new EncodedMessage183Encoder();
}

final class EncodedMessage184 {
}

final class EncodedMessage184Encoder extends EmptyMessageEncoder {
    static final EncodedMessage184Encoder INSTANCE = new EncodedMessage184Encoder();
}

final class EncodedMessage185 {
}

final class EncodedMessage185Encoder extends EmptyMessageEncoder {
    static final EncodedMessage185Encoder INSTANCE = new EncodedMessage185Encoder();
}

final class EncodedMessage186 {
}

final class EncodedMessage186Encoder extends EmptyMessageEncoder {
    static final EncodedMessage186Encoder INSTANCE = new EncodedMessage186Encoder();
}

final class EncodedMessage187 {
}

final class EncodedMessage187Encoder extends EmptyMessageEncoder {
    static final EncodedMessage187Encoder INSTANCE = new EncodedMessage187Encoder();
}

final class EncodedMessage188 {
}

final class EncodedMessage188Encoder extends EmptyMessageEncoder {
    static final EncodedMessage188Encoder INSTANCE = new EncodedMessage188Encoder();
}

final class EncodedMessage189 {
}

final class EncodedMessage189Encoder extends EmptyMessageEncoder {
    static final EncodedMessage189Encoder INSTANCE = new EncodedMessage189Encoder();
}

final class EncodedMessage190 {
}

final class EncodedMessage190Encoder extends EmptyMessageEncoder {
    static final EncodedMessage190Encoder INSTANCE = new EncodedMessage190Encoder();
}

final class EncodedMessage191 {
}

final class EncodedMessage191Encoder extends EmptyMessageEncoder {
    static final EncodedMessage191Encoder INSTANCE = new EncodedMessage191Encoder();
}

final class EncodedMessage192 {
}

final class EncodedMessage192Encoder extends EmptyMessageEncoder {
    static final EncodedMessage192Encoder INSTANCE = new EncodedMessage192Encoder();
}

final class EncodedMessage193 {
}

final class EncodedMessage193Encoder extends EmptyMessageEncoder {
    static final EncodedMessage193Encoder INSTANCE = new EncodedMessage193Encoder();
}

final class EncodedMessage194 {
}

final class EncodedMessage194Encoder extends EmptyMessageEncoder {
    static final EncodedMessage194Encoder INSTANCE = new EncodedMessage194Encoder();
}

final class EncodedMessage195 {
}

final class EncodedMessage195Encoder extends EmptyMessageEncoder {
    static final EncodedMessage195Encoder INSTANCE = new EncodedMessage195Encoder();
}

final class EncodedMessage196 {
}

final class EncodedMessage196Encoder extends EmptyMessageEncoder {
    static final EncodedMessage196Encoder INSTANCE = new EncodedMessage196Encoder();
}

final class EncodedMessage197 {
}

final class EncodedMessage197Encoder extends EmptyMessageEncoder {
    static final EncodedMessage197Encoder INSTANCE = new EncodedMessage197Encoder();
}

final class EncodedMessage198 {
}

final class EncodedMessage198Encoder extends EmptyMessageEncoder {
    static final EncodedMessage198Encoder INSTANCE = new EncodedMessage198Encoder();
}

final class EncodedMessage199 {
}

final class EncodedMessage199Encoder extends EmptyMessageEncoder {
    static final EncodedMessage199Encoder INSTANCE = new EncodedMessage199Encoder();
}

final class EncodedMessage200 {
}

final class EncodedMessage200Encoder extends EmptyMessageEncoder {
    static final EncodedMessage200Encoder INSTANCE = new EncodedMessage200Encoder();
}

final class DetectionType {
}

final class DetectionTypeEncoder extends EmptyMessageEncoder {
    static final DetectionTypeEncoder INSTANCE = new DetectionTypeEncoder();
}
