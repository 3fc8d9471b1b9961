/*
 * Supplies a shared ConfigProvider2 whose configure call binds 200 message classes to their
 * encoder singletons on a given EncoderConfig, one registerEncoder call per class. The registry
 * stores nothing itself: all state lives in the EncoderConfig passed in, and registration follows
 * the order of the lines below. Most pairs follow a numbered EncodedMessageNNN to
 * EncodedMessageNNNEncoder scheme. Named classes such as SdkInfo, BoundingBox and ErrorEvent
 * occupy some of the numbered positions.
 */
package unnamed;

public final class EncoderRegistry implements ConfigProvider2 {
    /**
     * The single instance, created when the class initializes. It is typed as the interface, so
     * configure is the only member reachable through it.
     */
    public static final ConfigProvider2 INSTANCE = new EncoderRegistry();

    /**
     * Private so INSTANCE stays the only instance; the class has no fields, so there is nothing to
     * set up.
     */
    private EncoderRegistry() {
    }

    /**
     * The parameter is named like the type EncoderConfig. Inside this method Java resolves that
     * name to the parameter, so each line is an instance call on the configuration passed in, not
     * a static call, and renaming the parameter means changing every line. Each class literal
     * appears once, so no two registrations target the same class. A null argument fails on the
     * first call with NullPointerException.
     */
    @Override
    public final void configure(EncoderConfig EncoderConfig) {
        // The numbered run starts here. Each EncodedMessageNNN is paired with the encoder bearing
        // the same number, and every configure call hands over the same static INSTANCE objects
        // rather than new ones.
        EncoderConfig.registerEncoder(EncodedMessage001.class, EncodedMessage001Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage002.class, EncodedMessage002Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage003.class, EncodedMessage003Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage004.class, EncodedMessage004Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage005.class, EncodedMessage005Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage006.class, EncodedMessage006Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage007.class, EncodedMessage007Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage008.class, EncodedMessage008Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage009.class, EncodedMessage009Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage010.class, EncodedMessage010Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage011.class, EncodedMessage011Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage012.class, EncodedMessage012Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage013.class, EncodedMessage013Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage014.class, EncodedMessage014Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage015.class, EncodedMessage015Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage016.class, EncodedMessage016Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage017.class, EncodedMessage017Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage018.class, EncodedMessage018Encoder.INSTANCE);
        // SdkInfo sits between 018 and 020 and pairs with SdkInfoEncoder. Named pairs like this do
        // not follow the number-to-number scheme, so each must be checked by name when entries are
        // added or moved.
        EncoderConfig.registerEncoder(SdkInfo.class, SdkInfoEncoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage020.class, EncodedMessage020Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage021.class, EncodedMessage021Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage022.class, EncodedMessage022Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage023.class, EncodedMessage023Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage024.class, EncodedMessage024Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage025.class, EncodedMessage025Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage026.class, EncodedMessage026Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage027.class, EncodedMessage027Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage028.class, EncodedMessage028Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage029.class, EncodedMessage029Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage030.class, EncodedMessage030Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage031.class, EncodedMessage031Encoder.INSTANCE);
        // ClassificationEvent is paired with ClassificationEncoder2, whose name does not repeat
        // the class name. The pairing holds only because this line says so.
        EncoderConfig.registerEncoder(ClassificationEvent.class, ClassificationEncoder2.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage033.class, EncodedMessage033Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage034.class, EncodedMessage034Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage035.class, EncodedMessage035Encoder.INSTANCE);
        // ImageDetectorConfig takes the position between 035 and 037, with an encoder of matching
        // name.
        EncoderConfig.registerEncoder(ImageDetectorConfig.class, ImageDetectorConfigEncoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage037.class, EncodedMessage037Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage038.class, EncodedMessage038Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage039.class, EncodedMessage039Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage040.class, EncodedMessage040Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage041.class, EncodedMessage041Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage042.class, EncodedMessage042Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage043.class, EncodedMessage043Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage044.class, EncodedMessage044Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage045.class, EncodedMessage045Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage046.class, EncodedMessage046Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage047.class, EncodedMessage047Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage048.class, EncodedMessage048Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage049.class, EncodedMessage049Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage050.class, EncodedMessage050Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage051.class, EncodedMessage051Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage052.class, EncodedMessage052Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage053.class, EncodedMessage053Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage054.class, EncodedMessage054Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage055.class, EncodedMessage055Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage056.class, EncodedMessage056Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage057.class, EncodedMessage057Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage058.class, EncodedMessage058Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage059.class, EncodedMessage059Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage060.class, EncodedMessage060Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage061.class, EncodedMessage061Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage062.class, EncodedMessage062Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage063.class, EncodedMessage063Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage064.class, EncodedMessage064Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage065.class, EncodedMessage065Encoder.INSTANCE);
        // CallErrorInfo is encoded by ErrorFieldEncoder, another pair whose names differ.
        EncoderConfig.registerEncoder(CallErrorInfo.class, ErrorFieldEncoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage067.class, EncodedMessage067Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage068.class, EncodedMessage068Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage069.class, EncodedMessage069Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage070.class, EncodedMessage070Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage071.class, EncodedMessage071Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage072.class, EncodedMessage072Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage073.class, EncodedMessage073Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage074.class, EncodedMessage074Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage075.class, EncodedMessage075Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage076.class, EncodedMessage076Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage077.class, EncodedMessage077Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage078.class, EncodedMessage078Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage079.class, EncodedMessage079Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage080.class, EncodedMessage080Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage081.class, EncodedMessage081Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage082.class, EncodedMessage082Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage083.class, EncodedMessage083Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage084.class, EncodedMessage084Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage085.class, EncodedMessage085Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage086.class, EncodedMessage086Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage087.class, EncodedMessage087Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage088.class, EncodedMessage088Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage089.class, EncodedMessage089Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage090.class, EncodedMessage090Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage091.class, EncodedMessage091Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage092.class, EncodedMessage092Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage093.class, EncodedMessage093Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage094.class, EncodedMessage094Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage095.class, EncodedMessage095Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage096.class, EncodedMessage096Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage097.class, EncodedMessage097Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage098.class, EncodedMessage098Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage099.class, EncodedMessage099Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage100.class, EncodedMessage100Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage101.class, EncodedMessage101Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage102.class, EncodedMessage102Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage103.class, EncodedMessage103Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage104.class, EncodedMessage104Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage105.class, EncodedMessage105Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage106.class, EncodedMessage106Encoder.INSTANCE);
        // LanguageError goes to ErrorEncoder2. Two lines below, InferenceLanguage goes to
        // InferenceLanguageEncoder; both sit inside the numbered run.
        EncoderConfig.registerEncoder(LanguageError.class, ErrorEncoder2.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage108.class, EncodedMessage108Encoder.INSTANCE);
        EncoderConfig.registerEncoder(InferenceLanguage.class, InferenceLanguageEncoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage110.class, EncodedMessage110Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage111.class, EncodedMessage111Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage112.class, EncodedMessage112Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage113.class, EncodedMessage113Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage114.class, EncodedMessage114Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage115.class, EncodedMessage115Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage116.class, EncodedMessage116Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage117.class, EncodedMessage117Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage118.class, EncodedMessage118Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage119.class, EncodedMessage119Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage120.class, EncodedMessage120Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage121.class, EncodedMessage121Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage122.class, EncodedMessage122Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage123.class, EncodedMessage123Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage124.class, EncodedMessage124Encoder.INSTANCE);
        // ErrorEvent and ModelLanguage fill two consecutive positions between 124 and 127.
        EncoderConfig.registerEncoder(ErrorEvent.class, ErrorEventEncoder.INSTANCE);
        EncoderConfig.registerEncoder(ModelLanguage.class, ModelLanguageEncoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage127.class, EncodedMessage127Encoder.INSTANCE);
        // DetectionType pairs with DetectionTypeEncoder between 127 and 129.
        EncoderConfig.registerEncoder(DetectionType.class, DetectionTypeEncoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage129.class, EncodedMessage129Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage130.class, EncodedMessage130Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage131.class, EncodedMessage131Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage132.class, EncodedMessage132Encoder.INSTANCE);
        // ScoreEvent pairs with ScoreEncoder between 132 and 134.
        EncoderConfig.registerEncoder(ScoreEvent.class, ScoreEncoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage134.class, EncodedMessage134Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage135.class, EncodedMessage135Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage136.class, EncodedMessage136Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage137.class, EncodedMessage137Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage138.class, EncodedMessage138Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage139.class, EncodedMessage139Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage140.class, EncodedMessage140Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage141.class, EncodedMessage141Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage142.class, EncodedMessage142Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage143.class, EncodedMessage143Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage144.class, EncodedMessage144Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage145.class, EncodedMessage145Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage146.class, EncodedMessage146Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage147.class, EncodedMessage147Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage148.class, EncodedMessage148Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage149.class, EncodedMessage149Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage150.class, EncodedMessage150Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage151.class, EncodedMessage151Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage152.class, EncodedMessage152Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage153.class, EncodedMessage153Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage154.class, EncodedMessage154Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage155.class, EncodedMessage155Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage156.class, EncodedMessage156Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage157.class, EncodedMessage157Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage158.class, EncodedMessage158Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage159.class, EncodedMessage159Encoder.INSTANCE);
        // BoundingBox pairs with BoundingBoxEncoder between 159 and 161.
        EncoderConfig.registerEncoder(BoundingBox.class, BoundingBoxEncoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage161.class, EncodedMessage161Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage162.class, EncodedMessage162Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage163.class, EncodedMessage163Encoder.INSTANCE);
        // LatencyEvent pairs with LatencyEncoder between 163 and 165.
        EncoderConfig.registerEncoder(LatencyEvent.class, LatencyEncoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage165.class, EncodedMessage165Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage166.class, EncodedMessage166Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage167.class, EncodedMessage167Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage168.class, EncodedMessage168Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage169.class, EncodedMessage169Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage170.class, EncodedMessage170Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage171.class, EncodedMessage171Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage172.class, EncodedMessage172Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage173.class, EncodedMessage173Encoder.INSTANCE);
        // ErrorCodeEncoder3 exposes its singleton as a field named instance, in lower case, unlike
        // the INSTANCE field used on every other line. A rename on that class must be matched
        // here.
        EncoderConfig.registerEncoder(ErrorCodeEvent.class, ErrorCodeEncoder3.instance);
        EncoderConfig.registerEncoder(EncodedMessage175.class, EncodedMessage175Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage176.class, EncodedMessage176Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage177.class, EncodedMessage177Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage178.class, EncodedMessage178Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage179.class, EncodedMessage179Encoder.INSTANCE);
        // GroupChangeEvent pairs with GroupChangeEncoder between 179 and 181.
        EncoderConfig.registerEncoder(GroupChangeEvent.class, GroupChangeEncoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage181.class, EncodedMessage181Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage182.class, EncodedMessage182Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage183.class, EncodedMessage183Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage184.class, EncodedMessage184Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage185.class, EncodedMessage185Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage186.class, EncodedMessage186Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage187.class, EncodedMessage187Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage188.class, EncodedMessage188Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage189.class, EncodedMessage189Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage190.class, EncodedMessage190Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage191.class, EncodedMessage191Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage192.class, EncodedMessage192Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage193.class, EncodedMessage193Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage194.class, EncodedMessage194Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage195.class, EncodedMessage195Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage196.class, EncodedMessage196Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage197.class, EncodedMessage197Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage198.class, EncodedMessage198Encoder.INSTANCE);
        EncoderConfig.registerEncoder(EncodedMessage199.class, EncodedMessage199Encoder.INSTANCE);
        // The run ends at 200. configure returns nothing, so callers see only the registrations
        // left on the EncoderConfig they passed.
        EncoderConfig.registerEncoder(EncodedMessage200.class, EncodedMessage200Encoder.INSTANCE);
    }
}
