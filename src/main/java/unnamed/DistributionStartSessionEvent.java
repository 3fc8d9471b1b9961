package unnamed;

public class DistributionStartSessionEvent extends y0 {
    @Override
    public String getType() {
        return "distributionStartSession";
    }
}
