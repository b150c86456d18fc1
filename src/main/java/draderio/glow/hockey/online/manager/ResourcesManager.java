/*
 * Keeps one shared holder for the AndEngine engine, game activity, camera and vertex buffer
 * manager, and for every texture region and font the scenes draw with. prepareManager must run
 * before any load method, because each loader reads engine or activity and would throw a
 * NullPointerException on nulls. loadMenuResources fills nearly all fields, in two ways: single
 * images become bitmap textures whose whole area is taken as a region, and groups of images are
 * packed into buildable atlases by a Black Pawn builder and then loaded. Failures are caught and
 * logged, so fields after the failing step stay unassigned.
 */
package draderio.glow.hockey.online.manager;

import android.graphics.Color;

import draderio.glow.hockey.online.GameActivity;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.bitmap.AssetBitmapTexture;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.io.in.IInputStreamOpener;
import org.andengine.util.debug.Debug;

public class ResourcesManager
{
    // ---------------------------------------------
    // VARIABLES
    // ---------------------------------------------

    private static final ResourcesManager INSTANCE = new ResourcesManager();

    /**
     * Set only by prepareManager; the loaders read engine and activity from here to reach the
     * texture manager, font manager and assets.
     */
    public Engine engine;
    public GameActivity activity;
    public BoundCamera camera;
    public VertexBufferObjectManager vbom;

    // ---------------------------------------------
    // TEXTURES & TEXTURE REGIONS
    // ---------------------------------------------

    public ITextureRegion mTexture_Bluehockey;
    public ITextureRegion mTexture_Redhockey;
    public ITextureRegion mTextureRegion_auswahl;
    public ITextureRegion mTextureRegion_Base;
    public ITextureRegion mTextureRegion_RingRotation;
    public ITextureRegion mTextureRegion_MenuBackground;
    /**
     * Tiled regions are split into frames by the column and row counts given at creation, so a 3
     * by 1 region has three frames side by side.
     */
    public ITiledTextureRegion mLeaderboard;
    public ITiledTextureRegion mTextureRegion_reload;
    public ITiledTextureRegion mTextureRegion_online;
    public ITiledTextureRegion mTextureRegion_backtoMenu;
    public ITiledTextureRegion mTextureRegion_Play_start;
    public ITiledTextureRegion mTextureRegion_play;
    public ITiledTextureRegion mTextureRegion_Frame_Animated;
    public ITiledTextureRegion mTextureRegion_Frame;
    public ITextureRegion mTextureButton_normal;
    public ITextureRegion mTexture_Background;
    public ITiledTextureRegion mTextureRegion_ExitButton;
    public ITiledTextureRegion mTextureRegion_FaceBook;
    public ITiledTextureRegion mTextureRegion_GooglePlus;
    public ITiledTextureRegion mTexture_Puck;
    public ITextureRegion mTexture_Particle_Point;
    /**
     * Typed as the concrete TextureRegion; this compiles because
     * TextureRegionFactory.extractFromTexture returns that class.
     */
    public TextureRegion mTexture_Particle_Rand;
    public ITextureRegion mTexture_Circle;
    /**
     * The full-size Rand regions are cut 1 column by 5 rows, so their frames are stacked
     * vertically, each a fifth of the image height.
     */
    public ITiledTextureRegion mTiledTexture_Rand_Blue;
    public ITiledTextureRegion mTiledTexture_Rand_Green;
    public ITiledTextureRegion mTiledTexture_Rand_orange;
    public ITiledTextureRegion mTiledTexture_Rand_Pink;
    public ITiledTextureRegion mTiledTexture_Rand_Blue_small;
    public ITiledTextureRegion mTiledTexture_Rand_Green_small;
    public ITiledTextureRegion mTiledTexture_Rand_orange_small;
    public ITiledTextureRegion mTiledTexture_Rand_Pink_small;




    /**
     * Each player sheet is cut into 5 columns and 1 row inside its own 1000 by 200 atlas.
     */
    public  ITiledTextureRegion mTiledTexture_RedPlayer;
    public  ITiledTextureRegion mTiledTexture_BluePlayer;

    // Rangs
    public ITextureRegion rang_low;
    /**
     * Filled by loadRangs, each as a region covering the whole of its own texture from gfx/rangs/.
     */
    public ITextureRegion rang_high;
    public ITextureRegion rang_normal;
    public ITextureRegion rang_master;
    public ITextureRegion rang_champion;

    // ---------------------------------------------
    // FONTS
    // ---------------------------------------------

    public Font font;
    /**
     * Filled by loadMenuFonts; each font has its own 512 by 512 texture and is null until that
     * method runs.
     */
    public Font font2;
    public Font fontThron;
    public Font fontThron_ping;

    // ---------------------------------------------
    // CLASS LOGIC
    // ---------------------------------------------

    public void loadMenuResources()
    {
        // Each of these steps sets the static asset base path of
        // BitmapTextureAtlasTextureRegionFactory itself before creating atlas regions, so their
        // order does not change which folder an atlas image is read from; loadMenuAudio has an
        // empty body.
        loadMenuGraphics();
        loadMenuAudio();
        loadGameGraphics();
        loadRangs();
        loadMenuFonts();
    }

    /**
     * Loads the five rank images as separate textures, then the game background into an atlas. All
     * of this sits in one try, so an IOException from any rank image skips the images after it and
     * the background.
     */
    private void loadRangs(){
        try
        {

            // The opener is handed to the texture rather than a ready stream, so each call to open
            // returns a fresh stream from the assets.
            Texture rangLow = new BitmapTexture(this.engine.getTextureManager(), new IInputStreamOpener()
            {
                @Override
                public InputStream open() throws IOException
                {
                    // activity is read from the enclosing instance when open runs, not when the
                    // opener is built.
                    return activity.getAssets().open("gfx/rangs/low.png");
                }
            }, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
            // load registers the texture with the texture manager; the region extracted next spans
            // the texture's full width and height from the origin.
            rangLow.load();
            this.rang_low =  TextureRegionFactory.extractFromTexture(rangLow);

            Texture rangnormal = new BitmapTexture(this.engine.getTextureManager(), new IInputStreamOpener()
            {
                @Override
                public InputStream open() throws IOException
                {
                    return activity.getAssets().open("gfx/rangs/normal.png");
                }
            }, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
            rangnormal.load();
            this.rang_normal =  TextureRegionFactory.extractFromTexture(rangnormal);

            Texture ranghigh= new BitmapTexture(this.engine.getTextureManager(), new IInputStreamOpener()
            {
                @Override
                public InputStream open() throws IOException
                {
                    return activity.getAssets().open("gfx/rangs/high.png");
                }
            }, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
            ranghigh.load();
            this.rang_high =  TextureRegionFactory.extractFromTexture(ranghigh);

            Texture rangmaster= new BitmapTexture(this.engine.getTextureManager(), new IInputStreamOpener()
            {
                @Override
                public InputStream open() throws IOException
                {
                    return activity.getAssets().open("gfx/rangs/master.png");
                }
            }, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
            rangmaster.load();
            this.rang_master =  TextureRegionFactory.extractFromTexture(rangmaster);

            Texture rangchampion= new BitmapTexture(this.engine.getTextureManager(), new IInputStreamOpener()
            {
                @Override
                public InputStream open() throws IOException
                {
                    return activity.getAssets().open("gfx/rangs/champion.png");
                }
            }, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
            rangchampion.load();
            this.rang_champion =  TextureRegionFactory.extractFromTexture(rangchampion);

            // The base path is static and shared, so it must be set here; the file name below is
            // resolved as gfx/glowbackground22.png.
            BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
            // An 800 by 480 atlas holding only the background image; if the image does not fit,
            // build throws a TextureAtlasBuilderException, which the second catch logs.
            BuildableBitmapTextureAtlas mBitmapBackground = new BuildableBitmapTextureAtlas(this.activity.getTextureManager(), 800, 480, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
            this.mTexture_Background = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapBackground, this.activity.getAssets(), "glowbackground22.png");
            // The three zeros give no border spacing, source spacing or padding, so packed images
            // touch. build must come before load, because a region made by createFromAsset only
            // gets its place in the atlas during build.
            mBitmapBackground.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource,  BitmapTextureAtlas>(0, 0, 0));
            mBitmapBackground.load();

        }catch (IOException e)
        {
            e.printStackTrace();
        }
        catch (ITextureAtlasBuilder.TextureAtlasBuilderException e)
        {
            Debug.e(e);
        }
    }

    /**
     * Both callees have empty bodies, so calling this loads nothing.
     */
    public void loadGameResources()
    {
        loadGameFonts();
        loadGameAudio();
    }

    /**
     * Loads the menu images: three single textures, ten animated button strips packed into three
     * atlases, then the menu background.
     */
    private void loadMenuGraphics()
    {
        try
        {

            // AssetBitmapTexture reads the asset file directly; its constructor can throw the
            // IOException caught at the end of this method, which skips every later step.
            Texture auswahlTexture = new AssetBitmapTexture(this.activity.getTextureManager(),this.activity.getAssets(), "gfx/backtextures/level_horizontal.png" ,
                                    TextureOptions.BILINEAR_PREMULTIPLYALPHA);
            auswahlTexture.load();
            this.mTextureRegion_auswahl = TextureRegionFactory.extractFromTexture(auswahlTexture);

            Texture mBase = new AssetBitmapTexture(this.activity.getTextureManager(),this.activity.getAssets(), "gfx/backtextures/base.png" ,
                                    TextureOptions.BILINEAR_PREMULTIPLYALPHA);
            mBase.load();
            this.mTextureRegion_Base = TextureRegionFactory.extractFromTexture(mBase);

            Texture mRingrotation = new AssetBitmapTexture(this.activity.getTextureManager(),this.activity.getAssets(), "gfx/backtextures/ringrotation.png" ,
                                                        TextureOptions.BILINEAR_PREMULTIPLYALPHA);
            mRingrotation.load();
            this.mTextureRegion_RingRotation = TextureRegionFactory.extractFromTexture(mRingrotation);

            // Every createTiledFromAsset call below resolves its file name inside
            // gfx/backtextures/.
            BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/backtextures/");
            // One 1024 by 1024 atlas packs four strips of three frames each; the combined images
            // must fit, or build fails.
            BuildableBitmapTextureAtlas mBitmapToMenuAndReaload = new BuildableBitmapTextureAtlas(this.activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
            // With 3 columns and 1 row, each frame is a third of the image width, so a 300 pixel
            // wide image yields three 100 pixel frames.
            this.mTextureRegion_reload = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mBitmapToMenuAndReaload, this.activity.getAssets(), "realoadani.png", 3, 1);
            this.mTextureRegion_backtoMenu = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mBitmapToMenuAndReaload, this.activity.getAssets(), "tomenuani.png", 3, 1);
            this.mTextureRegion_play = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mBitmapToMenuAndReaload, this.activity.getAssets(), "playanimated.png", 3, 1);
            this.mTextureRegion_Play_start = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mBitmapToMenuAndReaload, this.activity.getAssets(), "playstartsheet.png", 3, 1);

            BuildableBitmapTextureAtlas mBitmapOnline = new BuildableBitmapTextureAtlas(this.activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
            this.mTextureRegion_online = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mBitmapOnline, this.activity.getAssets(), "onlineanimated.png", 3, 1);
            this.mTextureRegion_FaceBook = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mBitmapOnline, this.activity.getAssets(), "facebookbutton.png", 3, 1);
            this.mTextureRegion_GooglePlus = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mBitmapOnline, this.activity.getAssets(), "googlePlusButton.png", 3, 1);

            // A wide, short atlas for three strips, one of them six frames long.
            BuildableBitmapTextureAtlas mBitmapFrameAnimation = new BuildableBitmapTextureAtlas(this.activity.getTextureManager(), 1400, 300, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
            // Six columns and one row, so this animation has six frames where the other strips
            // have three.
            this.mTextureRegion_Frame_Animated = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mBitmapFrameAnimation, this.activity.getAssets(), "frameanimation.png", 6, 1);
            this.mTextureRegion_Frame = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mBitmapFrameAnimation, this.activity.getAssets(), "frameanimationtouch.png", 3, 1);
            this.mTextureRegion_ExitButton = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mBitmapFrameAnimation, this.activity.getAssets(), "exitanimated.png", 3, 1);
            // A separate try lets a packing failure be logged while the menu background below
            // still loads. Builds run in order, though, so a failure in the first atlas also
            // leaves the next two unbuilt and unloaded.
            try
            {
                mBitmapFrameAnimation.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource,  BitmapTextureAtlas>(0, 0, 0));
                mBitmapFrameAnimation.load();

                mBitmapToMenuAndReaload.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource,  BitmapTextureAtlas>(0, 0, 0));
                mBitmapToMenuAndReaload.load();

                mBitmapOnline.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource,  BitmapTextureAtlas>(0, 0, 0));
                mBitmapOnline.load();
            }catch (ITextureAtlasBuilder.TextureAtlasBuilderException e)
            {
                Debug.e(e);
            }

            // Runs after the atlas try, so a failed atlas build does not stop this texture from
            // loading.
            Texture menuBackground = new AssetBitmapTexture(this.activity.getTextureManager(),this.activity.getAssets(), "gfx/backtextures/backgroundglow.png" ,
                                                            TextureOptions.BILINEAR_PREMULTIPLYALPHA);
            menuBackground.load();
            this.mTextureRegion_MenuBackground = TextureRegionFactory.extractFromTexture(menuBackground);


        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void loadMenuAudio()
    {

    }

    /**
     * Each font gets its own 512 by 512 texture. The arguments after the file name are size,
     * antialiasing, fill colour, stroke width and stroke colour.
     */
    private void loadMenuFonts() {
        FontFactory.setAssetBasePath("fonts/");
        final ITexture mainFontTexture = new BitmapTextureAtlas(this.engine.getTextureManager(), 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // A size 40 font with black fill and a white stroke three units wide.
        this.font = FontFactory.createStrokeFromAsset(this.activity.getFontManager(), mainFontTexture, this.activity.getAssets(), "font.ttf", 40, true, Color.BLACK, 3, Color.WHITE );
        this.font.load();

        final ITexture mainFontTexture2 = new BitmapTextureAtlas(this.engine.getTextureManager(), 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // Color.rgb builds a fully opaque colour from the three channel values.
        this.font2 = FontFactory.createStrokeFromAsset(this.activity.getFontManager(), mainFontTexture2, this.activity.getAssets(), "galaxy.ttf", 25, true, Color.rgb(176, 196, 222), 3, Color.WHITE );
        this.font2.load();

        final ITexture mainFontTexture3 = new BitmapTextureAtlas(this.engine.getTextureManager(), 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // A Font is made at one fixed size, so the same tron.ttf file is loaded twice: here at
        // size 60 with a stroke of 3, and below at size 20 with a stroke of 0.5.
        this.fontThron = FontFactory.createStrokeFromAsset(this.activity.getFontManager(), mainFontTexture3, this.activity.getAssets(), "tron.ttf", 60, true, Color.rgb(255, 211, 155), 3, Color.WHITE );
        this.fontThron.load();


        final ITexture mainFontTexture4 = new BitmapTextureAtlas(this.engine.getTextureManager(), 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        this.fontThron_ping = FontFactory.createStrokeFromAsset(this.engine.getFontManager(), mainFontTexture4, this.activity.getAssets(), "tron.ttf", 20, true, Color.rgb(255, 211, 155), 0.5f, Color.WHITE );
        this.fontThron_ping.load();

    }

    /**
     * Loads the particle and circle images as single textures, then the puck, side strips, player
     * sheets and leaderboard button into eight atlases.
     */
    private void loadGameGraphics() {

      try
        {
            // Same opener pattern as in loadRangs: a new asset stream is opened on each call.
            Texture particlpoint = new BitmapTexture(this.engine.getTextureManager(), new IInputStreamOpener() {
                @Override
                public InputStream open() throws IOException {
                    return activity.getAssets().open("gfx/star_small_disable.png");
                }
            }, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
            particlpoint.load();

            Texture particle_rand = new BitmapTexture(this.engine.getTextureManager(), new IInputStreamOpener() {
                @Override
                public InputStream open() throws IOException {
                    return activity.getAssets().open("gfx/particle_point.png");
                }
            }, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
            particle_rand.load();

            Texture circle_texture = new BitmapTexture(this.engine.getTextureManager(), new IInputStreamOpener() {
                @Override
                public InputStream open() throws IOException {
                    return activity.getAssets().open("gfx/circle.png");
                }
            }, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
            circle_texture.load();

            // The three regions are extracted only after all three textures are built, so an
            // IOException from any of the three constructors leaves all three fields unset.
            mTexture_Circle =  TextureRegionFactory.extractFromTexture(circle_texture);
            mTexture_Particle_Rand = TextureRegionFactory.extractFromTexture(particle_rand);
            mTexture_Particle_Point = TextureRegionFactory.extractFromTexture(particlpoint);
        }
            catch (IOException e) {
                e.printStackTrace();
            }

           // This runs after the catch above, so the atlases still load when the particle images
           // failed.
           BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
           BuildableBitmapTextureAtlas mBitmapTextureAtlas = new BuildableBitmapTextureAtlas(this.activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
           // The puck strip is cut 5 columns by 1 row, while the side images below are cut 1
           // column by 5 rows.
           this.mTexture_Puck = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mBitmapTextureAtlas, this.activity.getAssets(), "animatedpuck.png", 5, 1);
           this.mTiledTexture_Rand_Blue = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mBitmapTextureAtlas, this.activity.getAssets(), "side1_all_blue.png", 1, 5);
           this.mTiledTexture_Rand_Green = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mBitmapTextureAtlas, this.activity.getAssets(), "side1_all_green.png", 1, 5);

            // The small side strips are split over two atlases, two per atlas.
            BuildableBitmapTextureAtlas mBitmapTextureAtlas_small_1 = new BuildableBitmapTextureAtlas(this.activity.getTextureManager(),1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
             this.mTiledTexture_Rand_Blue_small = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mBitmapTextureAtlas_small_1, this.activity.getAssets(), "side1_all_blue_small.png", 1, 5);
             this.mTiledTexture_Rand_Green_small = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mBitmapTextureAtlas_small_1, this.activity.getAssets(), "side1_all_green_small.png", 1, 5);

            BuildableBitmapTextureAtlas mBitmapTextureAtlas_small_2 = new BuildableBitmapTextureAtlas(this.activity.getTextureManager(),1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
             this.mTiledTexture_Rand_Pink_small = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mBitmapTextureAtlas_small_2, this.activity.getAssets(), "side1_all_pink_small.png", 1, 5);
             this.mTiledTexture_Rand_orange_small = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mBitmapTextureAtlas_small_2, this.activity.getAssets(), "side1_all_orange_small.png", 1, 5);

            BuildableBitmapTextureAtlas mBitmapTextureAtlasAnimatedPuck = new BuildableBitmapTextureAtlas(this.activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
           // This assigns mTiledTexture_Rand_Green a second time; the region from this atlas is
           // the one the field keeps, while the earlier region still takes space in the first
           // atlas.
           this.mTiledTexture_Rand_Green=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mBitmapTextureAtlasAnimatedPuck, this.activity.getAssets(), "side1_all_green.png", 1, 5);
           this.mTiledTexture_Rand_Pink= BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mBitmapTextureAtlasAnimatedPuck, this.activity.getAssets(), "side1_all_pink.png", 1, 5);

            BuildableBitmapTextureAtlas mBitmapTextureAtlasAnimatedPuck_1 = new BuildableBitmapTextureAtlas(this.activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
           this.mTiledTexture_Rand_orange=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mBitmapTextureAtlasAnimatedPuck_1, this.activity.getAssets(), "side1_all_orange.png", 1, 5);

            // Each player sheet has an atlas of its own, sized 1000 by 200.
            BuildableBitmapTextureAtlas mBitmapTextureAtlasRedPlayer = new BuildableBitmapTextureAtlas(this.activity.getTextureManager(), 1000, 200, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
           this.mTiledTexture_RedPlayer=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mBitmapTextureAtlasRedPlayer, this.activity.getAssets(), "redpucksheet.png", 5, 1);

            BuildableBitmapTextureAtlas mBitmapTextureAtlasBluePlayer = new BuildableBitmapTextureAtlas(this.activity.getTextureManager(), 1000, 200, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
           this.mTiledTexture_BluePlayer=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mBitmapTextureAtlasBluePlayer, this.activity.getAssets(), "bluepucksheet.png", 5, 1);

           // A 300 by 88 atlas; with zero padding the button image must be no larger than that, or
           // build fails.
           BuildableBitmapTextureAtlas mBitmapTextureLeaderboeard = new BuildableBitmapTextureAtlas(this.activity.getTextureManager(), 300, 88, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
           this.mLeaderboard=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mBitmapTextureLeaderboeard, this.activity.getAssets(), "leaderboardButton.png", 3, 1);

            // One try covers all eight builds, which run in order, so an exception in one stops
            // every atlas after it from being built and loaded.
            try
            {
                mBitmapTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource,  BitmapTextureAtlas>(0, 0, 0));
                mBitmapTextureAtlas.load();

                mBitmapTextureAtlasAnimatedPuck.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource,  BitmapTextureAtlas>(0, 0, 0));
                mBitmapTextureAtlasAnimatedPuck.load();

                mBitmapTextureAtlasAnimatedPuck_1.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource,  BitmapTextureAtlas>(0, 0, 0));
                mBitmapTextureAtlasAnimatedPuck_1.load();

                mBitmapTextureAtlasRedPlayer.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource,  BitmapTextureAtlas>(0, 0, 0));
                mBitmapTextureAtlasRedPlayer.load();

                mBitmapTextureAtlasBluePlayer.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource,  BitmapTextureAtlas>(0, 0, 0));
                mBitmapTextureAtlasBluePlayer.load();

                mBitmapTextureAtlas_small_1.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource,  BitmapTextureAtlas>(0, 0, 0));
                mBitmapTextureAtlas_small_1.load();

                mBitmapTextureAtlas_small_2.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource,  BitmapTextureAtlas>(0, 0, 0));
                mBitmapTextureAtlas_small_2.load();

                mBitmapTextureLeaderboeard.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource,  BitmapTextureAtlas>(0, 0, 0));
                mBitmapTextureLeaderboeard.load();
            }
            catch (ITextureAtlasBuilder.TextureAtlasBuilderException e)
            {
                Debug.e(e);
            }
    }

    private void loadGameFonts() {

    }

    private void loadGameAudio() {

    }
    public void unloadGameTextures() {
    }

    public void loadSplashScreen() {
    }

    public void unloadSplashScreen() {
    }

    public void unloadMenuTextures() {

    }

    public void loadMenuTextures() {
    }

    /**
     * We use this method at beginning of game loading, to prepare Resources Manager properly,
     * setting all needed parameters, so we can later access them from different classes (eg. scenes)
     */
    public static void prepareManager(Engine engine, GameActivity activity, BoundCamera camera, VertexBufferObjectManager vbom) {
        // The values are written into the shared instance, so any class calling getInstance sees
        // them. Calling again replaces them, and later loads use the new values.
        getInstance().engine = engine;
        getInstance().activity = activity;
        getInstance().camera = camera;
        getInstance().vbom = vbom;
    }

    // ---------------------------------------------
    // GETTERS AND SETTERS
    // ---------------------------------------------

    public static ResourcesManager getInstance()
    {
        // INSTANCE is created when the class initialises, so this never returns null, even before
        // prepareManager has run.
        return INSTANCE;
    }

}
